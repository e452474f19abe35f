/*
 * Declares the two sides of the recharge detail screen. The view receives a parsed
 * RechargeDetailInfo in addition to the base view's calls, and the presenter loads that detail for
 * a member and an order.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.recharge.detail.entity.RechargeDetailInfo;

public class WalletRechargeDetailContract {

    public interface IRechargeDetailView extends IBaseView
    {
        void showRechargeDetailInfo(RechargeDetailInfo rechargeDetailInfo);
    }

    public interface IRechargeDetailPresenter extends IPresenter
    {
        void rechargeDetail(String memberId, String orderSn);
    }
}
