package cn.teldavel.symall.ui.extension_function.village;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

/**
 * Wraps VillageApi. Each method fills in the member id where the endpoint takes one and applies
 * the same scheduler transformer, so callers pass only the business arguments.
 */
public class VillageServiceManager {

    /**
     * The Retrofit proxy is created once per manager, when the manager is constructed.
     */
    private VillageApi api = RetrofitServiceManager.getInstance().create(VillageApi.class);

    /**
     * 获取村 首页信息
     *
     * @param selfId 自提点 id
     * @return 自提点首页数据
     */
    public Observable<ApiResponse> getVillageHomeInfo(long selfId) {
        // The returned Observable is cold: no request goes out until it is subscribed, and each
        // new subscription sends the request again.
        return api.getVillageHomeInfo(selfId).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取页面数据
     *
     * @param selfId 自提点 id
     * @return 页面数据
     */
    public Observable<ApiResponse> getPageData(long selfId, int pageNo, String dataSource) {
        return api.getPageData(selfId, pageNo, dataSource).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取首页自取地址列表
     *
     * @return 首页自取地址列表数据
     */
    public Observable<ApiResponse> getHomeSelfPickUp(long selfId, String lat, String lng) {
        return api.getHomeSelfPickUp(selfId, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 添加商品到购物车
     *
     * @param selfId    自提点 id
     * @param productId 商品 id
     * @param quantity  商品数量
     * @param specifics 商品规格
     * @return 添加结果
     */
    public Observable<ApiResponse> addToCart(long selfId, String productId, String quantity, String specifics) {
        // The member id is read on every call rather than cached, so a login or logout takes
        // effect on the next request. Retrofit leaves out a @Query whose value is null, so a null
        // id means memberId is absent from the URL.
        String memberId = CoreApplication.getSyMemberId();
        return api.addToCart(selfId, memberId, productId, quantity, specifics).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取购物车数据
     *
     * @param selfId 自提点 id
     * @return 购物车信息
     */
    public Observable<ApiResponse> getCartInfo(long selfId) {
        return api.getCartInfo(selfId, CoreApplication.getSyMemberId()).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 勾选/反选购物车商品
     *
     * @param selfId      自提点 id
     * @param cartItemIds 勾选的商品 id
     * @return 勾选/反选结果
     */
    public Observable<ApiResponse> checkItem(long selfId, String cartItemIds) {
        return api.checkItem(selfId, CoreApplication.getSyMemberId(), cartItemIds).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 全选/反选购物车商品
     *
     * @param selfId    自提点 id
     * @param checkType 全选标志
     * @return 全选/反选结果
     */
    public Observable<ApiResponse> checkAllOrCancel(long selfId, String checkType) {
        return api.checkAllOrCancel(selfId, CoreApplication.getSyMemberId(), checkType).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 清空购物车
     *
     * @param selfId 自提点 id
     * @return 清空结果
     */
    public Observable<ApiResponse> clear(long selfId) {
        return api.clear(selfId, CoreApplication.getSyMemberId()).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 删除购物车商品
     *
     * @param selfId      自提点 id
     * @param cartItemIds 商品 id 集合
     * @return 删除结果
     */
    public Observable<ApiResponse> delete(long selfId, String cartItemIds) {
        return api.delete(selfId, CoreApplication.getSyMemberId(), cartItemIds).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 购物车更新商品数量
     *
     * @param selfId 自提点 id
     * @param cartItemId 商品 id
     * @param quantity 数量
     * @return 更新结果
     */
    public Observable<ApiResponse> updateQuantity(long selfId, long cartItemId, String quantity) {
        // quantity is sent as given, with no parsing or range check here.
        return api.updateQuantity(selfId, CoreApplication.getSyMemberId(), cartItemId, quantity).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 购物车更新商品规格
     *
     * @param selfId 自提点 id
     * @param cartItemId 商品 id
     * @param specifics 规格
     * @return 更新结果
     */
    public Observable<ApiResponse> updateSpecification(long selfId, long cartItemId, String specifics) {
        return api.updateSpecification(selfId, CoreApplication.getSyMemberId(), cartItemId, specifics).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 自提点首页数据
     *
     * @param selfId 自提点 id
     * @return 自提点首页数据
     */
    public Observable<ApiResponse> getSelfPickUpHome(long selfId, String lat, String lng) {
        return api.getSelfPickUpHome(selfId, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 模糊查询自提点
     *
     * @param query  关键词
     * @param region 区域
     * @param lat    纬度
     * @param lng    经度
     * @return 自提点
     */
    public Observable<ApiResponse> search(String query, String region, String lat, String lng) {
        // This lookup sends neither selfId nor a member id, unlike the cart calls.
        return api.search(query, region, lat, lng).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取分类
     *
     * @return 分类
     */
    public Observable<ApiResponse> getCategory() {
        return api.getCategory().compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取商品分类数据
     *
     * @param selfId     自提点 id
     * @param categoryId 品类 id
     * @param pageNo     页码
     * @return 商品分类数据
     */
    public Observable<ApiResponse> getCategoryProduct(long selfId, long categoryId, int pageNo) {
        return api.getCategoryProduct(selfId, categoryId, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 搜索商品
     *
     * @param selfId     自提点 id
     * @param keyword    关键字
     * @param orderType  排序方式
     * @param startPrice 开始价格区间
     * @param endPrice   结束价格区间
     * @param pageNo     页码
     * @return 搜索结果
     */
    public Observable<ApiResponse> searchProduct(long selfId, String keyword, String orderType, String startPrice, String endPrice, int pageNo) {
        // Sort order and price bounds go out as Strings exactly as passed, and a null one is left
        // out of the query. pageNo is always sent because it is a primitive.
        return api.searchProduct(selfId, keyword, orderType, startPrice, endPrice, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }
}
