package cn.teldavel.symall.ui.mine.wallet.recharge;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeItem;
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeOtherAmountResult;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;

/**
 * Pairs the recharge screen's view and presenter; presenter results come back through the view's
 * show methods.
 */
public class WalletRechargeContract {

  public interface IWalletRechargeView extends IBaseView {

    /**
     * 展示充值首页数据
     *
     * @param item 首页数据
     */
    void showRechargeHome(RechargeItem item);

    /**
     * 展示充值参数
     *
     * @param item 充值参数
     */
    void showPaymentParameter(PaymentParameterItem item);

    /**
     * 展示其他充值金额返回值
     *
     * @param item 其他充值金额返回值
     */
    void showRechargeOtherAmountResult(RechargeOtherAmountResult item);
  }

  public interface IWalletRechargePresenter extends IPresenter {

    /**
     * 获取充值首页
     *
     * @param memberId   会员ID
     */
    void getWalletRechargeHome(String memberId);

    /**
     * 充值
     *
     * @param memberId   会员ID
     * @param amount     金额
     * @param paymentPluginId 支付插件ID
     */
    void recharge(String memberId, String amount, String paymentPluginId);

    /**
     * 其他充值金额
     *
     * @param memberId   会员ID
     * @param amount     金额
     */
    void rechargeOther(String memberId, String amount);
  }
}
