/*
 * Fetches a product's share QR code through ProductServiceManager and passes the result to the
 * view. The subscription is registered through addSubscribe, and a loading dialog is shown while
 * the request runs.
 */
package cn.teldavel.symall.ui.product.share;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class ProductSharePresenter extends BasePresenter<ProductShareContract.IProductShareView>
        implements ProductShareContract.IProductSharePresenter {

    private final ProductServiceManager manager;

    public ProductSharePresenter(FragmentActivity context,
                                 ProductShareContract.IProductShareView iProductShareView) {
        super(context, iProductShareView);
        // Each presenter creates its own manager, used only for the QR request.
        manager = new ProductServiceManager();
    }

    @Override
    public void getShareProductQrCode(String productId, String merchantCode) {
        // The load dialog opened here is cleared in onCompleted or onError.
        showLoadDialog();
        addSubscribe(manager.getShareProductQrCode(productId, merchantCode)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // Only the message string reaches the view, and the fragment's showError
                        // does nothing with it, so a failure shows nothing beyond the closed
                        // loading dialog.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Each emitted body goes straight to the view, which decodes it as an
                        // image.
                        mView.showResponseBody(responseBody);
                    }
                }));
    }
}
