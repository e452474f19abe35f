/*
 * Fetches the share QR image for ShareWebFragment through ShareServiceManager and hands the raw
 * body to the view. A loading dialog is shown before the request and cleared on completion or
 * error. The subscription is passed to addSubscribe, which BasePresenter handles.
 */
package cn.teldavel.symall.ui.share.web.product;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.share.ShareServiceManager;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class ShareWebPresenter extends BasePresenter<ShareWebContract.IShareWebView>
        implements ShareWebContract.IShareWebPresenter {

    private final ShareServiceManager manager = new ShareServiceManager();

    public ShareWebPresenter(FragmentActivity context, ShareWebContract.IShareWebView view) {
        super(context, view);
    }

    @Override
    public void getWebShareInfo(long salesAccountId, String webUrl) {
        showLoadDialog();
        addSubscribe(manager.getWebShareInfo(salesAccountId, webUrl)
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the dialog is hidden, and showResponseBody is not called.
                        clearLoadDialog();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mView.showResponseBody(responseBody);
                    }
                }));
    }
}
