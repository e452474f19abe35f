/*
 * Wraps the Retrofit proxy of TicketApi so that screens call plain methods instead of the
 * annotated interface. Each method passes its arguments to the matching TicketApi method unchanged
 * and wraps the result with the transformer from SchedulersCompat.applyIoSchedulers(), so every
 * caller gets the same threading setup. The Observable that Retrofit's RxJava adapter returns is
 * cold, so no request is sent until someone subscribes. getCouponProductListCart and addToCart are
 * the two methods that do not take a member id. They read it from CoreApplication.getSyMemberId()
 * each time they are called.
 */
package cn.teldavel.symall.ui.home.ticket;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class TicketServiceManager {

    /**
     * Built once per manager in the constructor and shared by every method; each new
     * TicketServiceManager builds its own proxy.
     */
    private final TicketApi api;

    public TicketServiceManager() {
        // create() turns the annotations on TicketApi into request builders, so a change to a path
        // or query name there changes what these methods send.
        api = RetrofitServiceManager.getInstance().create(TicketApi.class);
    }

    /**
     * 获取优惠券中心推荐数据接口
     *
     * @return
     */
    public Observable<ApiResponse> getTicketCenterHome() {
        // This call has no parameters. The request sends only the fixed service and version query
        // already written in the @GET path.
        return api.getTicketCenterHome().compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取优惠券中心大量数据接口
     *
     * @param pageNo         页码
     * @param couponCategory 优惠券种类
     * @param lat            纬度
     * @param lng            经度
     * @return
     */
    public Observable<ApiResponse> getTicketCenterList(String memberId, String pageNo, String couponCategory, String lat, String lng) {
        // Every value, pageNo included, goes out as a string query parameter. Retrofit leaves out
        // a @Query whose value is null, so a null lat or lng drops that key from the URL.
        return api.getTicketCenterList(memberId, pageNo, couponCategory, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 优惠券中心领取优惠券
     *
     * @param deviceId       设备id
     * @param couponId       优惠券id
     * @param merchantCode   商家code
     * @param mid            mitem id
     * @param actId          活动id
     * @param couponCategory 优惠券种类
     */
    public Observable<ApiResponse> receiveTicket(String memberId, String deviceId, String couponId, String merchantCode, String mid, String actId, String couponCategory) {
        // The seven arguments must stay in this order; they are matched by position to the @Query
        // names in TicketApi.receiveTicket.
        return api.receiveTicket(memberId, deviceId, couponId, merchantCode, mid, actId, couponCategory).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getTicketMineHome(String memberId) {
        return api.getTicketMineHome(memberId).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getTicketMineList(String memberId, String pageNo, String queryCouponCategory, String queryCouponState) {
        // Hits the coupon.list.get service at version 2.3. getMineCouponList below takes the same
        // four arguments but calls a different service.
        return api.getTicketMineList(memberId, pageNo, queryCouponCategory, queryCouponState).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getMineCouponList(String memberId, String pageNo, String queryCouponCategory, String queryCouponState) {
        return api.getMineCouponList(memberId, pageNo, queryCouponCategory, queryCouponState).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getMineMoreCouponList(String memberId, long couponId, int pageNo) {
        // couponId (long) and pageNo (int) are turned into decimal text in the URL. For example,
        // couponId 7 and pageNo 2 become couponId=7&pageNo=2.
        return api.getMineMoreCouponList(memberId, couponId, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取优惠券详情
     *
     * @param couponId     优惠券id
     * @param couponCodeId 优惠券明细
     * @param actId        actId
     * @return
     */
    public Observable<ApiResponse> getTicketDetail(String memberId, String couponId, String couponCodeId, String actId) {
        // couponCodeId and actId may be left null; Retrofit then leaves those keys out of the
        // request.
        return api.getTicketDetail(memberId, couponId, couponCodeId, actId).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 检索优惠券使用的商品
     *
     * @param productIds
     * @param categoryIds
     * @param brandIds
     * @param dataItemCodes
     * @param orderType
     * @param searchWord
     * @param startPrice
     * @param endPrice
     * @param selectCategoryId
     * @param pageNo
     * @return
     */
    public Observable<ApiResponse> getCouponProductList(String productIds, String categoryIds, String brandIds, String dataItemCodes,
                                                        String orderType, String searchWord, String startPrice, String endPrice, String selectCategoryId, int pageNo) {
        // Ten filter and paging values are passed through; only pageNo is typed int, and the rest
        // are sent as given, including empty strings.
        return api.getCouponProductList(productIds, categoryIds, brandIds, dataItemCodes, orderType, searchWord, startPrice, endPrice, selectCategoryId, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCouponProductListCart(String couponId, String productIds, String categoryIds, String brandIds, String dataItemCodes) {
        // The member id is read at call time, so the request uses whoever is logged in when the
        // method runs, not when the manager was created.
        return api.getCouponProductListCart(CoreApplication.getSyMemberId(), couponId, productIds, categoryIds, brandIds, dataItemCodes).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取券关联的条件过滤项
     *
     * @param productIds
     * @param categoryIds
     * @param brandIds
     * @param dataItemCodes
     * @return
     */
    public Observable<ApiResponse> getCouponProductFilter(String productIds, String categoryIds, String brandIds, String dataItemCodes) {
        // Takes the same four id lists as getCouponProductList but returns filter options, not
        // products.
        return api.getCouponProductFilter(productIds, categoryIds, brandIds, dataItemCodes).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 激活优惠券
     *
     * @param memberId
     * @param code
     * @return
     */
    public Observable<ApiResponse> activateTicket(String memberId, String code) {
        // TicketActivatePresenter uses this call. Its result must hold an "item" map with numeric
        // couponId and couponCodeId.
        return api.activateTicket(memberId, code).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteTicket(String memberId, String id) {
        // The coupon-code record id is sent under the query key "id".
        return api.deleteTicket(memberId, id).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 添加到购物车
     *
     * @param merchantCode
     * @param warehouse
     * @param productId
     * @param quantity
     * @param specifics
     * @param cartType
     * @param salesAccountId
     * @return
     */
    public Observable<ApiResponse> addToCart(String merchantCode, String warehouse, String productId, String quantity,
                                             String specifics, String cartType, String salesAccountId) {
        // As with getCouponProductListCart, the member id comes from CoreApplication and callers
        // do not pass it.
        return api.addToCart(CoreApplication.getSyMemberId(), merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId).compose(SchedulersCompat.applyIoSchedulers());
    }
}
