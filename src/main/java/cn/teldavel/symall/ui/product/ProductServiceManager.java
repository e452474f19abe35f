/*
 * Turns product, cart, auction, promotion and sharing requests into rx Observables, and composes
 * each one with SchedulersCompat.applyIoSchedulers before handing it back to the caller. The
 * constructor creates the one ProductApi instance, and every method delegates to it; the class
 * keeps no other state. Several methods add values the caller does not pass: the device id from
 * DeviceUtil, the member id from CoreApplication.getSyMemberId, or the logged-in member's sales
 * account id. queryProductList is the only method that picks between two ProductApi overloads.
 */
package cn.teldavel.symall.ui.product;

import android.text.TextUtils;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.utils.DeviceUtil;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 商品模块
 */
public class ProductServiceManager {

    /**
     * The only state in the class. The constructor sets it once, every method reads it, and no
     * method changes it.
     */
    private ProductApi api;

    public ProductServiceManager() {
        // Each new manager asks the shared RetrofitServiceManager to create ProductApi again. The
        // constructor takes no arguments, so every manager uses whatever that shared instance is
        // configured with.
        this.api = RetrofitServiceManager.getInstance().create(ProductApi.class);
    }

    /**
     * 商品 详情
     */
    public Observable<ApiResponse> getProductDetail(String memberId, String warehouse, String productId, String grouponId, String merchantCode) {
        // The device id is read when this method runs, not on subscription, and is passed last as
        // mac. The ids and merchantCode go through unchanged, with no null or empty check.
        String mac = DeviceUtil.getDeviceId(CoreApplication.getInstance());
        return api.getProductDetail(memberId, warehouse, productId, grouponId, merchantCode,mac).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * The member id comes from CoreApplication rather than the caller. The self-pickup point id is
     * a long; the product id is a String as in getProductDetail.
     */
    public Observable<ApiResponse> getVillageProductDetail(long selfId, String productId) {
        // As in getProductDetail, the device id is read here and passed as the final mac argument.
        String mac = DeviceUtil.getDeviceId(CoreApplication.getInstance());
        // getSyMemberId is read at call time, so the request carries whatever member id
        // CoreApplication holds at that moment.
        return api.getVillageProductDetail(CoreApplication.getSyMemberId(),selfId, productId,mac).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 商品 详情图文介绍（单独拿出来）
     */
    public Observable<ApiResponse> getProductIntroduce(String productId) {
        // Only the product id is sent. Unlike getProductDetail, no member, warehouse or device id
        // is added.
        return api.getProductIntroduce(productId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 商品 运费规则
     */
    public Observable<ApiResponse> getProductPostage() {
        // Takes no arguments, so the rules are requested without any product, member or warehouse.
        return api.getProductPostage().compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取 商品评论列表
     */
    public Observable<ApiResponse> getCommentList(String productId, String currentPage, String size) {
        // Delegates to ProductApi.getProductDetailComment. currentPage and size stay strings and
        // are not checked, so the caller must format paging values such as "1" and "20".
        return api.getProductDetailComment(productId, currentPage, size).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * memberId is supplied by the caller here, whereas applyBargain and the cart-add calls read it
     * from CoreApplication.
     */
    public Observable<ApiResponse> addFavoriteProduct(String memberId, String productId, String merchantCode) {
        return api.addFavoriteProduct(memberId, productId, merchantCode).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> applyBargain(String bargainProductId) {
        // The member id is prepended from CoreApplication.getSyMemberId, so callers pass only the
        // bargain product id.
        return api.applyBargain(CoreApplication.getSyMemberId(),bargainProductId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Same parameters as addToCartNew; only the ProductApi endpoint differs. Quantity and
     * specifics are forwarded as strings with no parsing or range check.
     */
    public Observable<ApiResponse> addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId) {
        return api.addToCart(CoreApplication.getSyMemberId(), merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> addToCartNew(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId) {
        // The member id from CoreApplication comes first, then the seven caller values in their
        // given order.
        return api.addToCartNew(CoreApplication.getSyMemberId(), merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Worked cases for endPrice: null, "" or "0" take the first branch and "100" takes the second.
     * "0.00" or " 0" are not equal to "0", so they are sent as given. startPrice gets no such
     * treatment.
     */
    public Observable<ApiResponse> queryProductList(String productCategoryId, String brandId, String tagIds, String startPrice,
                                                    String endPrice, boolean isStockEffective, String orderType, String attributeValues, String pageNo,String pageSize) {
        // without an end price (empty or "0") the request goes out without the endPrice parameter
        if (TextUtils.isEmpty(endPrice) || endPrice.equals("0")) {
            // This overload omits the end price. "0" is treated like an empty price, so an end
            // price of 0 can never be sent.
            return api.queryProductList(productCategoryId, brandId, tagIds, startPrice,
                    isStockEffective, orderType, attributeValues, pageNo, pageSize)
                    .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
        } else {
            // This overload carries the end price between startPrice and isStockEffective.
            return api.queryProductList(productCategoryId, brandId, tagIds, startPrice,
                    endPrice, isStockEffective, orderType, attributeValues, pageNo, pageSize)
                    .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
        }
    }

    public Observable<ApiResponse> getProductSpecification(String productId) {
        return api.getProductSpecification(productId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Takes only the category id, whereas queryProductList also carries brand, tags, price range
     * and paging.
     */
    public Observable<ApiResponse> getProductListFilter(String productCategoryId) {
        return api.getProductListFilter(productCategoryId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * All seven values are forwarded in the caller's order. Nothing here fills in the member id or the location.
     */
    public Observable<ApiResponse> updateMerchantCartItemQuantity(String memberId, String merchantCode, String cartItemId, String quantity, String receiverId, String lat, String lng) {
        return api.updateMerchantCartItemQuantity(memberId, merchantCode, cartItemId, quantity, receiverId, lat, lng).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * As in updateMerchantCartItemQuantity, the caller supplies the member id. receiverId is a
     * String here but a long in getTakeOutMerchantCart.
     */
    public Observable<ApiResponse> deleteMerchantCartItem(String memberId, String merchantCode, String cartItemId, String receiverId) {
        return api.deleteMerchantCartItem(memberId, merchantCode, cartItemId, receiverId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * All four values, including grouponId, are forwarded as given; nothing is read from
     * CoreApplication.
     */
    public Observable<ApiResponse> getShareInfo(String memberId, String shareType, String code, String grouponId) {
        return api.getShareInfo(memberId, shareType, code, grouponId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> querySearchProductList(String keyword, String tagKey, String startPrice,
                                                          String endPrice, String orderType,
                                                          String pageNo, String pageSize,String searchProductType,String channel) {
        // A literal true is inserted between endPrice and orderType, and the member id is
        // prepended. Callers cannot change either.
        return api.querySearchProductList(CoreApplication.getSyMemberId(), keyword, tagKey, startPrice, endPrice, true, orderType, pageNo, pageSize,searchProductType,channel)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * receiverId is a long here, while the update and delete cart calls take it as a String. lat
     * and lng stay strings.
     */
    public Observable<ApiResponse> getTakeOutMerchantCart(String memberId, String merchantCode, String warehouse, long receiverId, String lat, String lng) {
        return api.getTakeOutMerchantCart(memberId, merchantCode, warehouse, receiverId, lat, lng).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getSecondKill(String warehouse) {
        return api.getSecondKill(warehouse).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Unlike the village and cart calls, no member id is sent; both ids come from the caller.
     */
    public Observable<ApiResponse> getAuctionProductDetail(long productId, long auctionActivityId) {
        return api.getAuctionProductDetail(productId,auctionActivityId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * pageNo is an int here, whereas queryProductList and querySearchProductList take it as a
     * String.
     */
    public Observable<ApiResponse> getAuctionProductPriceList(long auctionProductId, int pageNo) {
        return api.getAuctionProductPriceList(auctionProductId,pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * The types are mixed: productId is a long, but auctionActivityId, a long in
     * getAuctionProductDetail, is a String here, as is bidPrice. The caller supplies memberId.
     */
    public Observable<ApiResponse> bidAuctionProduct(long productId, String auctionActivityId, String memberId, String bidPrice) {
        return api.bidAuctionProduct(productId,auctionActivityId,memberId,bidPrice).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getPromotionCategory() {
        return api.getPromotionCategory().compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getPromotionProduct(String categoryId, String orderType, int pageNo) {
        return api.getPromotionProduct(categoryId, orderType, pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getPromotionRecommend() {
        return api.getPromotionRecommend().compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * Returns the raw ResponseBody instead of an ApiResponse, so the caller reads the body itself.
     * The scheduler transformer is typed for ResponseBody to match.
     */
    public Observable<ResponseBody> getShareProductQrCode(String productId, String merchantCode) {
        LoginMemberItem memberItem = CoreApplication.getLoginMemberInfo();
        // With no logged-in member, memId stays null and is still passed on. Otherwise it is the
        // sales account id as a String, not getSyMemberId as in the village variant.
        String memId = null;
        if (memberItem != null) {
            memId = String.valueOf(memberItem.getSalesAccountId());
        }
        return api.getShareProductQrCode(memId, productId, merchantCode).compose(SchedulersCompat.<ResponseBody>applyIoSchedulers());
    }

    public Observable<ResponseBody> getShareVillageProductQrCode(long selfId, String productId) {
        // The argument order differs from getVillageProductDetail: here selfId comes before the
        // member id.
        return api.getShareVillageProductQrCode(selfId, CoreApplication.getSyMemberId(), productId).compose(SchedulersCompat.<ResponseBody>applyIoSchedulers());
    }

    public Observable<ApiResponse> getVillageCartInfo(long selfId) {
        // Same order as getShareVillageProductQrCode: selfId first, then the member id from
        // CoreApplication.
        return api.getVillageCartInfo(selfId, CoreApplication.getSyMemberId()).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * The self-pickup point id is a long here, while the quantity is a String as in the other cart calls.
     */
    public Observable<ApiResponse> addToVillageCart(long selfId, String productId, String quantity, String specifics) {
        return api.addToVillageCart(selfId,CoreApplication.getSyMemberId(), productId, quantity, specifics).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
