/*
 * Declares the contract between the village product list view and its presenter: the presenter
 * requests search, cart and add-to-cart data, and the view receives the results through these
 * callbacks.
 */
package cn.teldavel.symall.ui.extension_function.village.product.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.product.entity.ProductInfo;

import java.util.List;

public class VillageProductListContract {
    public interface IProductListView extends IBaseView {
        /**
         * hasNext tells whether another page can be requested; the presenter passes false when the
         * response omits it.
         */
        void showProductList(List<ProductInfo> productList, boolean hasNext);

        void showCartInfo(VillageCartInfo cartInfo);

        /**
         * Called only when the add-to-cart response reports success.
         */
        void addSuccess();
    }

    public interface IProductListPresenter extends IPresenter {
        /**
         * A pageNo of 1 is the first page and gets full-screen loading. Any other value uses a dialog.
         */
        void searchProduct(long selfId, String keyword, String orderType, String startPrice, String endPrice, int pageNo);

        void getCartInfo(long selfId);

        void addToCart(long selfId, String productId, String quantity, String specifics);
    }
}
