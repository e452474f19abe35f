package cn.teldavel.symall.ui.product.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;

/**
 * Pairs the product detail screen with its presenter. The view methods are called from the
 * presenter's request subscribers.
 */
public class SyDetailContract {

    public interface IDetailView extends IBaseView {
        void showProductDetail(ProductDetail productDetail);

        void isProductFavorite(boolean isFavorite);

        /**
         * The price arrives as whole-number text with any fraction dropped, e.g. 12.9 becomes
         * "12".
         */
        void showBargainResult(String price);

        void buySuccessful(); // 购买成功

        /**
         * cartCount is null when a successful response has an empty result. It is the text "null"
         * when the nested count is missing.
         */
        void addToCartSuccess(String cartCount);

        void addToCartFailure();

        void showCartInfo(MerchantCartInfo cartInfo);

        void deleteSuccess();

        void addToVillageCartSuccess();

        void showVillageCartInfo(VillageCartInfo cartInfo);
    }

    public interface IDetailPresenter extends IPresenter {
        void getProductDetail(String memberId, String warehouse, String productId, String grouponId, String merchantCode);

        void getVillageProductDetail(long selfId, String productId);

        void addFavoriteProduct(String memberId, String productId, String merchantCode);

        void applyBargain(String bargainProductId);

        // 添加到普通购物车
        void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId);

        void getTakeOutMerchantCart(String memberId, String merchantCode, String warehouse, long receiverId, String lat, String lng);

        void updateMerchantCartItemQuantity(String memberId, String merchantCode, String cartItemId, String quantity, String receiverId, String lat, String lng);

        void deleteMerchantCartItem(String memberId, String merchantCode, String cartItemIds, String receiverId);

        void getVillageCartInfo(long selfId);

        void addToVillageCart(long selfId, String productId, String quantity, String specifics);

    }
}
