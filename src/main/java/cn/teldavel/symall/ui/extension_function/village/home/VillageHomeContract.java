/*
 * Declares the pairing between the village home screen and its presenter. The presenter side
 * issues requests, and the view side receives their results.
 */
package cn.teldavel.symall.ui.extension_function.village.home;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageHomeSelfPickUp;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageItem;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageProduct;

import java.util.List;

public class VillageHomeContract {
  /**
   * The presenter also calls showLoading, showContent and showError on this view; they come from
   * IBaseView.
   */
  public interface IVillageHomeView extends IBaseView {
    /**
     * Called only after an add-to-cart request reports success.
     */
    void addSuccess();

    /**
     * hasMore is false whenever the response has no hasNext value.
     */
    void showRecommendProductList(List<VillageProduct> productList, boolean hasMore);

    void showCartInfo(VillageCartInfo cartInfo);

    void showVillageList(List<VillageItem> items);

    void showSelfPickUp(VillageHomeSelfPickUp selfPickUp);
  }

  /**
   * Every request is scoped by selfId, the chosen pick-up point's id.
   */
  public interface IVillageHomePresenter extends IPresenter {

    /**
     * 添加到购物车
     */
    void addToCart(long selfId, String productId, String quantity, String specifics);

    /**
     * 获取购物车信息
     */
    void getCartInfo(long selfId);

    /**
     * 获取村页首页信息(村列表)
     */
    void getVillageHomeInfo(long selfId, boolean showLoading);

    /**
     * 获取商品分页列表
     */
    void getPageData(long selfId, int pageNo, String dataSource);

    /**
     * 获取自提点信息
     */
    void getHomeSelfPickUp(long selfId, String lat, String lng);
  }
}
