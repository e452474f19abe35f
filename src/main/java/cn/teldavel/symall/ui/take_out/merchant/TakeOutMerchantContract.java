package cn.teldavel.symall.ui.take_out.merchant;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantHomeInfo;

public class TakeOutMerchantContract {
    /**
     * Callbacks the presenter makes once a request succeeds; a failed response triggers none of
     * them.
     */
    public interface IMerchantView extends IBaseView {
        void showMerchantHomeInfo(MerchantHomeInfo merchantHomeInfo);

        void showCartInfo(MerchantCartInfo cartInfo);

        void addToCartSuccess(String msg);

        void deleteSuccess();

        void pickCouponSuccess();

        void collectSuccess();
    }

    public interface IMerchantPresenter extends IPresenter {
        void getTakeOutMerchantHome(String channelId, String regionId, String merchantId, String longitude, String latitude);

        /**
         * Here merchantId is a long, while the other calls take it as a String.
         */
        void getTakeOutMerchantCart(String channelId, String regionId, String ident, long merchantId, String sign, String version);

        void addToCart(String channelId, String tenantId, String regionId, String customerId, String productId, String skuId, String count);

        void updateMerchantCartItemQuantity(String channelId, String tenantId, String regionId, String customerId, String ident, String sign, String version);

        void deleteMerchantCartItem(String channelId, String regionId, String customerId, String ident);

        void pickCoupon(String customerId, String couponId, String merchantId);

        void collectMerchant(String regionId, String merchantId);
    }
}
