package cn.teldavel.symall.ui.mine.gift_card.order.list.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.GiftCardOrderServiceManager;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.PaymentPlugin;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Loads the payment methods shown by the payment dialog.
 */
public class PaymentPluginPresenter extends BasePresenter<PaymentPluginContract.IPaymentPluginView> implements PaymentPluginContract.IPaymentPresenter {

    private GiftCardOrderServiceManager manager = new GiftCardOrderServiceManager();

    public PaymentPluginPresenter(FragmentActivity mActivity, PaymentPluginContract.IPaymentPluginView mView) {
        super(mActivity, mView);
    }

    @Override
    public void getGiftCardOrderListPayMethod() {
        // Loading is shown before the request. onCompleted switches to content, and onError or a
        // refused or empty answer to the error state with retry.
        mView.showLoading();
        addSubscribe(manager.getGiftCardOrderListPayMethod().subscribe(new Subscriber<ApiResponse>() {
            private boolean failed;

            @Override
            public void onCompleted() {
                // A refused or empty answer was sent to showError in onNext.
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                Map<String, Object> result = apiResponse.getResult();
                if (apiResponse.isSuccess() && result != null && result.size() > 0) {
                    // The items are round-tripped through JSON to get typed PaymentPlugin objects.
                    String json = FastJsonUtil.toJSONString(result.get("items"));
                    List<PaymentPlugin> paymentPlugins = FastJsonUtil.toList(json, PaymentPlugin.class);
                    mView.showPlugin(paymentPlugins);
                    return;
                }
                // A refused answer, or a null or empty result, ends the request as failed.
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

}
