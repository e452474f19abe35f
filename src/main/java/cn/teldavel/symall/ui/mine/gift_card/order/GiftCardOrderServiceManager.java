/*
 * Wraps GiftCardOrderApi so callers get ready-to-subscribe Observables: each method calls the
 * matching endpoint, fills in the member id from CoreApplication where the endpoint takes one, and
 * composes the shared SchedulersCompat IO transformer. Each instance builds its own Retrofit proxy
 * from the shared RetrofitServiceManager in the constructor, so methods can be called right after
 * construction.
 */
package cn.teldavel.symall.ui.mine.gift_card.order;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class GiftCardOrderServiceManager {
    private GiftCardOrderApi api;

    /**
     * The proxy is created once here and reused for every call on this instance.
     */
    public GiftCardOrderServiceManager() {
        this.api = RetrofitServiceManager.getInstance().create(GiftCardOrderApi.class);
    }

    public Observable<ApiResponse> getGiftCardOrderConfirm(String params) {
        // Every method composes the same transformer, so threading is set here and callers need
        // not choose schedulers.
        return api.getGiftCardOrderConfirm(params).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> payGiftCardOrder(String params) {
        return api.payGiftCardOrder(params).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getGiftCardOrderList(String queryType, int pageNo) {
        // The member id is read each time a request Observable is built, so a change of the
        // current member affects only later calls.
        return api.getGiftCardOrderList(CoreApplication.getSyMemberId(), queryType, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getGiftCardOrderDetail(String orderId) {
        return api.getGiftCardOrderDetail(CoreApplication.getSyMemberId(), orderId).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getGiftCardOrderDetailRecordList(String orderItemId, int pageNo) {
        // Passes the page number straight through; no member id is added because the endpoint
        // takes none.
        return api.getGiftCardOrderDetailRecordList(orderItemId, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getGiftCardOrderListPayMethod() {
        return api.getGiftCardOrderListPayMethod(CoreApplication.getSyMemberId()).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * params must already be the serialized JSON the endpoint expects; it is not checked or
     * changed here.
     */
    public Observable<ApiResponse> payGiftCardOrderItem(String params) {
        return api.payGiftCardOrderItem(params).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getGiftCardOrderInvoiceHome(String orderId) {
        return api.getGiftCardOrderInvoiceHome(CoreApplication.getSyMemberId(), orderId).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> openGiftCardOrderInvoice(String orderId, long invoiceType, String invoiceTitle, String invoiceNumber, String email) {
        // All five caller values are passed in order after the member id, matching the interface
        // parameter order.
        return api.openGiftCardOrderInvoice(CoreApplication.getSyMemberId(), orderId, invoiceType, invoiceTitle, invoiceNumber, email)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
