/*
 * Pairs the view and presenter interfaces of the point exchange screen, implemented by
 * PointExchangeActivity and PointExchangePresenter.
 */
package cn.teldavel.symall.ui.mine.point.exchange;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.point.exchange.entity.PointExchange;

import java.util.List;

public class PointExchangeContract {

    public interface IPointExchangeView extends IBaseView{
        /**
         * hasNext says whether a further page exists; the activity uses it to enable load-more or
         * to show the end footer.
         */
        void showPointExchange(List<PointExchange> pointExchangeList, boolean hasNext);

        /**
         * myPoint is the new balance, already formatted for display.
         */
        void exchangePointSuccess(String myPoint);

        void loadMoreError();
        void loadMoreCompleted();
    }

    public interface IPointExchangePresenter extends IPresenter{
        void getPointExchangeList(String pageSize, String pageNo);

        /**
         * The activity passes the exchange item's id as couponId.
         */
        void exchangePoint(String memberId, String couponId);
    }
}
