package cn.teldavel.symall.ui.mine.wallet.pay_code.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.entity.TradeDetailInfo;

/**
 * Pairs the trade-detail view with its presenter.
 */
public class TradeDetailContract {


    public interface ITradeDetailPresenter extends IPresenter{

        /**
         * tradeNo is the trade number the activity reads from its "tradeNo" extra. It may be
         * null.
         */
        void getTradeDetail(String memberId,String tradeNo);

    }

    public interface ITradeDetailView extends IBaseView {

        void showTradeDetailInfo(TradeDetailInfo info);


    }
}
