/*
 * Declares the pair of interfaces through which the village category screen and its presenter
 * talk: the presenter runs the four requests, and the view receives their results through these
 * callbacks.
 */
package cn.teldavel.symall.ui.extension_function.village.category;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.category.entity.VillageCategory;
import cn.teldavel.symall.ui.extension_function.village.category.entity.VillageCategoryProduct;

import java.util.List;

public class VillageCategoryContract {

    public interface ICategoryView extends IBaseView {

        void showCategoryList(List<VillageCategory> list);

        /**
         * hasNext tells the view whether a later page exists after this one.
         */
        void showCategoryProductList(List<VillageCategoryProduct> list, boolean hasNext);

        void getCategoryProductFailed();

        /**
         * 加入购物车成功
         */
        void addSuccess();

        /**
         * 显示购物车信息
         */
        void showCartInfo(VillageCartInfo info);
    }

    public interface ICategoryPresenter extends IPresenter {

        void getCategory();

        /**
         * pageNo selects the page to fetch; with showLoadingDialog false, no blocking dialog is
         * shown for the request.
         */
        void getCategoryProduct(long selfId, long categoryId, int pageNo, boolean showLoadingDialog);

        void addToCart(long selfId, String productId, String quantity, String specifics);

        void getCartInfo(long selfId);
    }
}
