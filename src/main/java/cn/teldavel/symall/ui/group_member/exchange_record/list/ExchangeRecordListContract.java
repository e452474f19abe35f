/*
 * Declares the record-list screen's contract: the presenter fetches one page of a member's
 * records, and the view receives that page's items with a flag telling whether another page
 * exists.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class ExchangeRecordListContract {

    public interface IExchangeRecordListView extends IBaseView {
        void showExchangeRecordList(List<ExchangeRecordItem> items, boolean hasNext);

    }

    public interface IExchangeRecordListPresenter extends IPresenter {
        void getExchangeRecordList(String memberId, int pageNo);

    }
}
