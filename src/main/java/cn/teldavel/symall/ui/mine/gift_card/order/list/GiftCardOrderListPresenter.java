/*
 * Loads pages of gift card orders and requests payment parameters for one order, passing each
 * server answer to the view. Both requests go through the service manager, and each subscription
 * is registered with addSubscribe from the base presenter. List answers are read from the
 * "hasNext" and "items" keys and payment answers from the "item" key. FastJsonUtil turns them into
 * entity objects before they reach the view.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.GiftCardOrderServiceManager;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderListItem;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GiftCardOrderListPresenter extends BasePresenter<GiftCardOrderListContract.IGiftCardOrderListView> implements GiftCardOrderListContract.IGiftCardOrderListPresenter {

    private GiftCardOrderServiceManager manager = new GiftCardOrderServiceManager();

    public GiftCardOrderListPresenter(FragmentActivity mActivity, GiftCardOrderListContract.IGiftCardOrderListView mView) {
        super(mActivity, mView);
    }

    @Override
    public void getGiftCardOrderList(String status, int page) {
        // The list request shows the view's loading state first. onCompleted then moves it to
        // content, and onError moves it to the error state with the exception message.
        mView.showLoading();
        addSubscribe(manager.getGiftCardOrderList(status, page).subscribe(new Subscriber<ApiResponse>() {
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
                // Any load dialog is closed on each answer, whether the answer succeeds or not.
                MyUtil.clearLoadDialog();
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    // A failed check, or a null or empty result map, leads to no list call, so the
                    // view only gets the switch to content from onCompleted.
                    if (result != null && result.size() > 0) {
                        // hasNext is read through its string form, so a Boolean true and the text
                        // "true" (any case) both give true, and any other text gives false.
                        boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
                        // Serialising "items" back to JSON and parsing it again turns the untyped
                        // map content into a typed list of OrderListItem.
                        String json = FastJsonUtil.toJSONString(result.get("items"));
                        List<OrderListItem> orderListItems = FastJsonUtil.toList(json, OrderListItem.class);
                        mView.showOrderList(orderListItems, hasNext);
                    }
                }
            }
        }));
    }

    @Override
    public void payGiftCardOrderItem(String orderCreateParamJson) {
        // The dialog is closed in onNext and again in onCompleted, or in onError.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.payGiftCardOrderItem(orderCreateParamJson).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                MyUtil.clearLoadDialog();
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // The single "item" entry becomes a PaymentParameterItem through the same
                        // JSON round trip.
                        String json = FastJsonUtil.toJSONString(result.get("item"));
                        PaymentParameterItem paymentParameterItem = FastJsonUtil.toBean(json, PaymentParameterItem.class);
                        mView.showPaymentParam(paymentParameterItem);
                    }
                }
            }
        }));
    }
}
