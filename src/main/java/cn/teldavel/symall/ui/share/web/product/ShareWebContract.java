/*
 * Pairs the share dialog's presenter, which requests the QR image, with the view that shows the
 * raw response.
 */
package cn.teldavel.symall.ui.share.web.product;

import okhttp3.ResponseBody;

public class ShareWebContract {

    public interface IShareWebPresenter {

        void getWebShareInfo(long salesAccountId, String webUrl);
    }

    public interface IShareWebView {
        void showResponseBody(ResponseBody body);
    }
}
