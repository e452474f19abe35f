/*
 * MVP contract for the conversion screen: the presenter loads card info, checks real-name status
 * and submits conversions, and reports each result back through the matching view method.
 */
package cn.teldavel.symall.ui.group_member.point.convert;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.point.convert.entity.ConvertCardInfo;

public class PointConvertContract {
    public interface IPointExchangeView extends IBaseView {
        void showExchangeCardInfo(ConvertCardInfo item);

        void isCertified(boolean auth);

        void exchangeSuccess();
    }

    public interface IPointExchangePresenter extends IPresenter {

        void getExchangeCardInfo(String cardNo);

        void checkAutonym();

        void exchangeCardPoint(String cardNo, String memberId,String convertPoint,String type);
    }
}
