/*
 * Loads the gift card order confirmation data and the payment parameters through a
 * GiftCardOrderServiceManager, and passes the parsed results to the view. Each request subscribes
 * to an Rx observable and registers the subscription with addSubscribe from BasePresenter. Both
 * responses carry their payload under the "item" key of the result map. The two calls show
 * progress differently: the confirmation request uses the view's own loading and content states,
 * while payment uses the app-wide load dialog from MyUtil.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.GiftCardOrderServiceManager;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.GiftCardConfirmOrderInfo;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class GiftCardOrderConfirmPresenter extends
        BasePresenter<GiftCardOrderConfirmContract.IGiftCardOrderConfirmView>
        implements GiftCardOrderConfirmContract.IGiftCardOrderConfirmPresenter{

    /**
     * Created once in the constructor and shared by both requests.
     */
    private GiftCardOrderServiceManager manager;

    public GiftCardOrderConfirmPresenter(FragmentActivity activity, GiftCardOrderConfirmContract.IGiftCardOrderConfirmView view) {
        super(activity, view);
        manager = new GiftCardOrderServiceManager();
    }

    @Override
    public void getGiftCardOrderConfirm(String param) {
        // The loading state is set before subscribing. onCompleted switches the view to content,
        // and onError shows the exception message instead.
        mView.showLoading();
        this.addSubscribe(this.manager.getGiftCardOrderConfirm(param).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // The view gets data only when isSuccess passes and the result map is non-null and
                // non-empty. Otherwise onNext does nothing, and the screen relies on onCompleted
                // alone.
                if(apiResponse.isSuccess(mActivity)){
                    Map<String, Object> result = apiResponse.getResult();
                    if (null != result && result.size() > 0) {
                        // The untyped "item" value is written back to JSON and then parsed again,
                        // which turns the map into a typed GiftCardConfirmOrderInfo.
                        GiftCardConfirmOrderInfo giftCardConfirmOrderInfo = FastJsonUtil.toBean(
                                FastJsonUtil.toJSONString(result.get("item")), GiftCardConfirmOrderInfo.class);
                        mView.showData(giftCardConfirmOrderInfo);
                    }
                }
            }
        }));
    }

    @Override
    public void payGiftCardOrder(String param) {
        MyUtil.showLoadDialog(mActivity);
        this.addSubscribe(this.manager.payGiftCardOrder(param).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // The dialog is cleared here as well as in onCompleted, so it closes as soon as
                // the response arrives.
                MyUtil.clearLoadDialog();
                if(apiResponse.isSuccess(mActivity)){
                    Map<String, Object> result = apiResponse.getResult();
                    if (null != result && result.size() > 0) {
                        // Same JSON round trip as the confirmation data, here producing the
                        // payment parameters for showPaymentParam.
                        PaymentParameterItem paymentParameterItem = FastJsonUtil.toBean(
                                FastJsonUtil.toJSONString(result.get("item")), PaymentParameterItem.class);
                        mView.showPaymentParam(paymentParameterItem);
                    }
                }
            }
        }));
    }
}
