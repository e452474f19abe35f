/*
 * Sends the three wallet recharge requests through WalletServiceManager and passes the parsed
 * results to the view. Each method subscribes to the manager's observable and registers the
 * subscription with addSubscribe. In onNext it checks isSuccess against the activity, then turns
 * the "item" entry of the result map into a typed bean. It does this by serialising the entry to
 * JSON and parsing it again with FastJsonUtil. The home request drives the view's loading, content
 * and error states, while the recharge calls use MyUtil's shared load dialog.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeContract.IWalletRechargePresenter;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeContract.IWalletRechargeView;
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeItem;
import cn.teldavel.symall.ui.mine.wallet.recharge.entity.RechargeOtherAmountResult;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class WalletRechargePresenter extends BasePresenter<IWalletRechargeView> implements IWalletRechargePresenter {

  /**
   * A separate manager is created for each presenter, in the constructor.
   */
  private WalletServiceManager manager;

  public WalletRechargePresenter(FragmentActivity activity, IWalletRechargeView view) {
    super(activity, view);
    manager = new WalletServiceManager();
  }

  @Override
  public void getWalletRechargeHome(String memberId) {
    // Ends in showContent when the stream completes, or in showError with the throwable's message
    // when it fails.
    mView.showLoading();
    addSubscribe(manager.getWalletRechargeHome(memberId).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        mView.showContent();
      }

      @Override
      public void onError(Throwable e) {
        mView.showError(e.getMessage());
      }

      @Override
      public void onNext(ApiResponse response) {
        // Only a successful response with a non-empty result map is parsed; otherwise onNext makes
        // no view call.
        if (response.isSuccess(mActivity)) {
          Map<String, Object> result = response.getResult();
          if (result != null && result.size() > 0) {
            // The untyped "item" value goes through a JSON string so that FastJsonUtil can map its
            // fields onto RechargeItem.
            RechargeItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), RechargeItem.class);
            mView.showRechargeHome(item);
          }
        }
      }
    }));
  }

  @Override
  public void recharge(String memberId, String amount, String paymentPluginId) {
    // The dialog opened here is cleared in all three callbacks. Clearing it in onNext hides it as
    // soon as the response arrives, before onCompleted runs.
    MyUtil.showLoadDialog(mActivity);
    addSubscribe(manager.recharge(memberId, amount, paymentPluginId).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        MyUtil.clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        MyUtil.clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse response) {
        MyUtil.clearLoadDialog();
        if (response.isSuccess(mActivity)) {
          Map<String, Object> result = response.getResult();
          if (result != null && result.size() > 0) {
            PaymentParameterItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), PaymentParameterItem.class);
            // The view receives payment parameters only when parsing produced a non-null item.
            if (item != null) {
              mView.showPaymentParameter(item);
            }
          }
        }
      }
    }));
  }

  @Override
  public void rechargeOther(String memberId, String amount) {
    // No load dialog is opened here; the callbacks only clear whichever dialog is already showing.
    addSubscribe(manager.rechargeOther(memberId, amount).subscribe(new Subscriber<ApiResponse>() {
      @Override
      public void onCompleted() {
        MyUtil.clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        MyUtil.clearLoadDialog();
      }

      @Override
      public void onNext(ApiResponse response) {
        MyUtil.clearLoadDialog();
        if (response.isSuccess(mActivity)) {
          Map<String, Object> result = response.getResult();
          if (result != null && result.size() > 0) {
            RechargeOtherAmountResult item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), RechargeOtherAmountResult.class);
            mView.showRechargeOtherAmountResult(item);
          }
        }
      }
    }));
  }
}
