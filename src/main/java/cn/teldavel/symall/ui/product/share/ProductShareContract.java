/*
 * Pairs a presenter that requests a product's share QR code by product id and merchant code with a
 * view that receives the raw image response body.
 */
package cn.teldavel.symall.ui.product.share;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import okhttp3.ResponseBody;

public class ProductShareContract {
    public interface IProductSharePresenter extends IPresenter {
        /**
         * 获取分享商品二维码图片
         *
         * @param productId
         * @param merchantCode
         */
        void getShareProductQrCode(String productId, String merchantCode);
    }

    public interface IProductShareView extends IBaseView {
        void showResponseBody(ResponseBody body);
    }
}
