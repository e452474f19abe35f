package cn.teldavel.symall.ui.time_square;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

/**
 * Wraps TimeSquareApi so that every call already runs on the schedulers from applyIoSchedulers and
 * callers can subscribe directly. Calls that need a member read it from
 * CoreApplication.getSyMemberId() instead of taking it from the caller.
 */
public class TimeSquareServiceManager {
    private TimeSquareApi api;

    public TimeSquareServiceManager() {
        // The Retrofit proxy is built once per manager. Each presenter creates its own manager.
        api = RetrofitServiceManager.getInstance().create(TimeSquareApi.class);
    }

    /**
     * 大牌小区切换
     */
    public Observable<ApiResponse> getTimeSquareList(String lat, String lng) {
        return api.getTimeSquareList(lat, lng).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取大牌小区首页数据
     */
    public Observable<ApiResponse> getTimeSquareHome(String code) {
        return api.getTimeSquareHome(code).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId) {
        // The member id is read at call time, so a login change applies to the next call without
        // rebuilding the manager. The cartType argument goes to the cartType query.
        return api.addToCart(CoreApplication.getSyMemberId(), merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 活动报名
     */
    public Observable<ApiResponse> getTimeSquareRegistrationHome(String code) {
        // The member id is added here so callers pass only the market code.
        return api.getTimeSquareRegistrationHome(code, CoreApplication.getSyMemberId()).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getTimeSquareRegistrationList(String code, int pageNo) {
        return api.getTimeSquareRegistrationList(code, pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getTimeSquareRegistrationDetail(String activityId) {
        return api.getTimeSquareRegistrationDetail(CoreApplication.getSyMemberId(), activityId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> register(String activityId) {
        return api.register(CoreApplication.getSyMemberId(), activityId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getTimeSquareRegistrationMine(int pageNo) {
        // Only the page number comes from the caller. The list is scoped to the current member id.
        return api.getTimeSquareRegistrationMine(CoreApplication.getSyMemberId(), pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 品牌攻略
     */
    public Observable<ApiResponse> getTimeSquareBrandGuideHome(String code) {
        return api.getTimeSquareBrandGuideHome(code).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getTimeSquareBrandGuideList(String code, String categoryCode, String tagId, int pageNo) {
        return api.getTimeSquareBrandGuideList(code, categoryCode, tagId, pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 限量秒杀
     */
    public Observable<ApiResponse> getTimeSquareLimitMine(int pageNo) {
        return api.getTimeSquareLimitMine(CoreApplication.getSyMemberId(), pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getTimeSquareLimitList(String channel, String code, int pageNo) {
        // channel, code and pageNo are forwarded unchanged. A null channel or code is left out of
        // the query.
        return api.getTimeSquareLimitList(channel, code, pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getTimeSquareBargainDetail(String bargainId) {
        return api.getTimeSquareBargainDetail(CoreApplication.getSyMemberId(), bargainId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getTimeSquareBargainRecord(String bargainId, int pageNo) {
        return api.getTimeSquareBargainRecord(bargainId, pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> timeSquareBargain(String bargainId) {
        return api.timeSquareBargain(CoreApplication.getSyMemberId(), bargainId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> applyBargain(String bargainProductId) {
        // Takes a bargain product id, not the bargain id used by the detail, record and bargain
        // calls.
        return api.applyBargain(CoreApplication.getSyMemberId(), bargainProductId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 团购
     */
    public Observable<ApiResponse> getTimeSquareGroupDetail(String groupId) {
        return api.getTimeSquareGroupDetail(CoreApplication.getSyMemberId(), groupId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 商家特卖
     */
    public Observable<ApiResponse> getTimeSquareMerchantSaleList(String code, int pageNo) {
        return api.getTimeSquareMerchantSaleList(code, pageNo).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 小吃街
     */
    public Observable<ApiResponse> getTimeSquareDeliciousFoodHome(String code) {
        return api.getTimeSquareDeliciousFoodHome(code).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    public Observable<ApiResponse> getTimeSquareDeliciousFoodList(String code, int pageNo, String searchWord, String orderType, String startPrice, String endPrice, String merchantCode) {
        // Any null filter among searchWord, orderType, startPrice, endPrice and merchantCode is left
        // out of the request.
        return api.getTimeSquareDeliciousFoodList(code, pageNo, searchWord, orderType, startPrice, endPrice, merchantCode).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
