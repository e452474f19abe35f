/*
 * Loads the sale page data for the view. getSaleSpecial shows loading, subscribes to
 * HomeServiceManager.getSaleSpecial, and turns the result into showSaleSpecial plus showContent,
 * or into showError. The subscription is registered with addSubscribe. A per-request failed flag
 * stops onCompleted from replacing an error view with content.
 */
package cn.teldavel.symall.ui.home.sale_special;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.HomeServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SaleSpecialPresenter extends BasePresenter<SaleSpecialContract.ISaleSpecialView> implements SaleSpecialContract.ISaleSpecialPresenter {
    private final HomeServiceManager manager;

    public SaleSpecialPresenter(FragmentActivity context, SaleSpecialContract.ISaleSpecialView view) {
        super(context, view);
        manager = new HomeServiceManager();
    }

    @Override
    public void getSaleSpecial() {
        // Loading appears before subscribing. onCompleted switches to content, and onError (or a
        // failed or empty response) switches to the error view.
        mView.showLoading();
        // The subscription is handed to addSubscribe from BasePresenter rather than kept here.
        addSubscribe(manager.getSaleSpecial().subscribe(new Subscriber<ApiResponse>() {
            // Each request gets a new Subscriber, so this flag covers one response only.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // Failed or empty responses go to showError, which onCompleted then leaves in
                // place.
                if (response.isSuccess()) {
                    Map<String, Object> dataMap = response.getResult();
                    if (dataMap != null && dataMap.size() > 0) {
                        // The items value is turned back into JSON text and parsed as a list of
                        // SaleSpecialItem; the image value becomes the banner URL through
                        // toString.
                        List<SaleSpecialItem> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(dataMap.get("items")), SaleSpecialItem.class);
                        String imageUrl = dataMap.get("image").toString();
                        mView.showSaleSpecial(list, imageUrl);
                        return;
                    }
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        }));
    }
}
