/*
 * Declares the callbacks the scan view receives and the requests the presenter accepts, all
 * passing ids, codes and counts as strings.
 */
package cn.teldavel.symall.ui.auto_pay.scan;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayScanProduct;

/**
 * Contract between the self-checkout scan screen and its presenter: cart count, product lookup by
 * code and add to cart.
 */
public class AutoPayCaptureContract {

    public interface IAutoPayCaptureView extends IBaseView {
        void getCount(String autoUserCount);

        void getCartCountSuccessful();

        void getCartCountFailed(String message);

        void addSuccessful(String cartCount);

        void addFailed();

        void showAutoPayProduct(AutoPayScanProduct product);

        void scanFailed();
    }

    public interface IAutoPayCapturePresenter extends IPresenter {
        void getCartCount(String store, String memberId);

        /**
         * getProductInfo takes store before cartId while addProduct takes cartId before store.
         * Every argument is a String, so a swapped pair still compiles.
         */
        void getProductInfo(String memberId, String store, String cartId, String sn);

        void addProduct(String memberId, String cartId, String store, String sn, String quantity);
    }
}
