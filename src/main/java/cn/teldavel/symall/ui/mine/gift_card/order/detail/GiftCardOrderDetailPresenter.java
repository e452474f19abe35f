/*
 * Loads a gift card order's detail, requests payment parameters for an order item, and pages its
 * receive records through GiftCardOrderServiceManager, passing each parsed result to the view.
 * Each call subscribes to the manager's observable through addSubscribe. In onNext, a response
 * that fails isSuccess or has an empty result map ends handling without a view callback. Otherwise
 * the "item" or "items" entry is turned back into entity classes by writing it to a JSON string
 * and parsing that string with FastJson. The detail load drives the view's loading, content and
 * error states, while the other two show and clear a blocking load dialog.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.GiftCardOrderServiceManager;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.GiftCardOrderDetail;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.entity.OrderDetailCardReceiveRecord;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GiftCardOrderDetailPresenter
        extends BasePresenter<GiftCardOrderDetailContract.IGiftCardOrderDetailView>
        implements GiftCardOrderDetailContract.IGiftCardOrderDetailPresenter {

    /**
     * Created in the constructor; every request in this class goes through it.
     */
    private GiftCardOrderServiceManager manager;

    public GiftCardOrderDetailPresenter(FragmentActivity activity, GiftCardOrderDetailContract.IGiftCardOrderDetailView iView) {
        super(activity, iView);
        this.manager = new GiftCardOrderServiceManager();
    }

    @Override
    public void getGiftCardOrderDetail(String orderId) {
        // Puts the view in its loading state; onCompleted or onError replaces it.
        mView.showLoading();
        addSubscribe(manager.getGiftCardOrderDetail(orderId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                // Per RxJava's contract, onCompleted is not called after onError, so the error
                // state is not replaced by showContent.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                MyUtil.clearLoadDialog();
                if (!response.isSuccess(mActivity)) return;
                Map<String, Object> map = response.getResult();
                if (map == null || map.size() == 0) return;
                // Round-trips the map's "item" value through a JSON string to get a typed
                // GiftCardOrderDetail.
                GiftCardOrderDetail item = FastJsonUtil
                        .toBean(FastJsonUtil.toJSONString(map.get("item")), GiftCardOrderDetail.class);
                mView.showGiftCardOrderDetail(item);
            }
        }));
    }

    @Override
    public void payGiftCardOrderItem(String orderCreateParamJson) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.payGiftCardOrderItem(orderCreateParamJson).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is cleared on both terminal paths and again in onNext, so it goes
                // away as soon as a response arrives.
                MyUtil.clearLoadDialog();
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                MyUtil.clearLoadDialog();
                if (!response.isSuccess(mActivity)) return;
                Map<String, Object> map = response.getResult();
                if (map == null || map.size() == 0) return;
                // Same round-trip as the detail load, but into PaymentParameterItem.
                PaymentParameterItem paymentParam = FastJsonUtil
                        .toBean(FastJsonUtil.toJSONString(map.get("item")), PaymentParameterItem.class);
                mView.showPaymentParam(paymentParam);
            }
        }));
    }

    @Override
    public void getRecordList(String orderItemId, int page) {
        MyUtil.showLoadDialog(mActivity);
        // The manager receives the order item id and page exactly as given.
        addSubscribe(manager.getGiftCardOrderDetailRecordList(orderItemId, page).subscribe(new Subscriber<ApiResponse>() {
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
            public void onNext(ApiResponse response) {
                MyUtil.clearLoadDialog();
                if (!response.isSuccess(mActivity)) return;
                Map<String, Object> map = response.getResult();
                if (map == null || map.size() == 0) return;
                // The result must carry "hasNext" as a Boolean; the cast and unboxing depend on
                // it.
                boolean hasNext = (Boolean) map.get("hasNext");
                // The "items" value is parsed as a list, one OrderDetailCardReceiveRecord per
                // element.
                List<OrderDetailCardReceiveRecord> items = FastJsonUtil
                        .toList(
                                FastJsonUtil.toJSONString(map.get("items")),
                                OrderDetailCardReceiveRecord.class);
                mView.showRecordList(items, hasNext);
            }
        }));
    }
}
