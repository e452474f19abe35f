/*
 * Pairs the view callbacks the presenter drives (showing a record, verification outcome) with the
 * two requests the view makes: loading a record and verifying it with a password.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.record;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class ExchangeRecordContract {


    public interface IExchangeRecordView extends IBaseView {

        void showExchangeRecordInfo(ExchangeRecordInfo recordInfo);

        void verifySuccess();

        void verifyFailure();

    }


    public interface IExchangeRecordPresenter extends IPresenter {

        void getExchangeRecord(String syMemberId, String recordId);

        void verifyExchangeRecord(String recordId, String password);
    }

}
