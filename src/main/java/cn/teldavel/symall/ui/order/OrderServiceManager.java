/*
 * Wraps the order endpoints of OrderApi for callers such as presenters. The constructor builds one
 * Retrofit proxy from the shared RetrofitServiceManager instance. Each public method forwards its
 * arguments unchanged to the matching proxy method and composes the result with
 * SchedulersCompat.applyIoSchedulers. Nothing is sent until a caller subscribes to the returned
 * Observable, so an Observable that is built but never subscribed makes no request. Only
 * getLogistics reads state outside its arguments: the member id held by CoreApplication.
 */
package cn.teldavel.symall.ui.order;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class OrderServiceManager {

    /**
     * Retrofit proxy created once per manager and used by every method, so each new manager means
     * one more create call.
     */
    private final OrderApi api;

    public OrderServiceManager() {
        // create builds the proxy from OrderApi's annotations. Each call maps to a GET on
        // /router.do, with the service and version fixed in the path and the arguments appended as
        // query parameters.
        api = RetrofitServiceManager.getInstance().create(OrderApi.class);
    }

    /**
     * 获取订单确认页
     */
    public Observable<ApiResponse> getConfirmOrder(String orderConfirmParamJson) {
        // orderConfirmParamJson goes out as a single query value. Retrofit URL-encodes it, and a
        // null value leaves the parameter out of the request entirely.
        return api.getConfirmOrder(orderConfirmParamJson).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 提交订单
     */
    public Observable<ApiResponse> createOrder(String createOrderParamJson) {
        // The whole create-order payload travels as one encoded query string in a GET, not as a
        // request body.
        return api.createOrder(createOrderParamJson).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 订单确认页优惠券列表
     */
    public Observable<ApiResponse> getOrderCouponList(String orderConfirmTrade,
                                                      String memberId,
                                                      String merchantCode,
                                                      String cartItemIds,
                                                      String couponCodes,
                                                      String otherCouponCodes,
                                                      boolean checkAllIds,
                                                      boolean supportCoupon,
                                                      String savCardId) {
        // Arguments are passed positionally in the same order as OrderApi, so reordering either
        // signature silently swaps values. Booleans are sent as "true" or "false".
        return api.getOrderCouponList(orderConfirmTrade, memberId, merchantCode, cartItemIds, couponCodes, otherCouponCodes, checkAllIds, supportCoupon, savCardId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 订单确认页自提时间列表查询
     */
    public Observable<ApiResponse> getPickUpTime(String merchantSelfId,
                                                 String pickTime,
                                                 String productType) {
        return api.getPickUpTime(merchantSelfId, pickTime, productType).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取订单列表
     */
    public Observable<ApiResponse> getOrderList(String memberId,
                                                String queryBigType,
                                                String orderStatus,
                                                String searchWord,
                                                int pageNo) {
        // pageNo is a primitive int, so it is always sent, written in decimal (page 2 becomes
        // pageNo=2). The String filters are dropped from the URL when null.
        return api.getOrderList(memberId,queryBigType,orderStatus,searchWord,pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 再次购买
     */
    public Observable<ApiResponse> buyAgain(String memberId,
                                            String orderId) {
        return api.buyAgain(memberId,orderId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取取消订单原因列表
     */
    public Observable<ApiResponse> cancelOrderReason() {
        // Takes no arguments, so the request carries only the service and version fixed in the
        // path.
        return api.cancelOrderReason().compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 取消订单
     */
    public Observable<ApiResponse> cancelOrder(String memberId,
                                               String orderId,
                                               String reason) {
        return api.cancelOrder(memberId,orderId,reason).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 确认订单收货
     */
    public Observable<ApiResponse> receiptOrder(String memberId,
                                                String orderId) {
        return api.receiptOrder(memberId,orderId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 删除订单
     */
    public Observable<ApiResponse> deleteOrder(String memberId,
                                               String orderId) {
        return api.deleteOrder(memberId,orderId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取订单详情
     */
    public Observable<ApiResponse> getOrderDetail(String memberId,
                                                  String orderId) {
        return api.getOrderDetail(memberId,orderId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取订单退款信息
     */
    public Observable<ApiResponse> getOrderRefundInfo(String memberId,
                                                      String orderId) {
        return api.getOrderRefundInfo(memberId,orderId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 修改订单收货人
     */
    public Observable<ApiResponse> updateOrderReceiver(String memberId,
                                                  String orderId,
                                                        String receiverId) {
        return api.updateOrderReceiver(memberId,orderId,receiverId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取物流信息
     */
    public Observable<ApiResponse> getLogistics(String orderId) {
        // Unlike the other methods, the member id is not a parameter. It is read from
        // CoreApplication.getSyMemberId when this method is called, so the request uses whichever
        // member is stored at that moment.
        return api.getLogistics(CoreApplication.getSyMemberId(), orderId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
