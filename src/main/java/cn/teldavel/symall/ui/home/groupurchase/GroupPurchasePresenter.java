/*
 * Fetches one page of group purchase products through HomeServiceManager and turns each result
 * into view calls. Each subscription is registered with addSubscribe. onNext either delivers
 * products, reports that there is no data, or marks the request failed. onCompleted reports
 * content and load-more completion only when the request did not fail, and onError reports failure
 * to both the error view and the load-more state.
 */
package cn.teldavel.symall.ui.home.groupurchase;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.HomeServiceManager;
import cn.teldavel.symall.ui.home.groupurchase.entity.GroupPurchaseProduct;
import cn.teldavel.symall.utils.JsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GroupPurchasePresenter extends BasePresenter<GroupPurchaseContract.IGroupPurchaseView> implements GroupPurchaseContract.IGroupPurchasePresenter {

    /**
     * This creates its own service manager, and so its own Retrofit proxy, for each presenter
     * instance.
     */
    private HomeServiceManager homeServiceManager = new HomeServiceManager();


    public GroupPurchasePresenter(FragmentActivity fragmentActivity, GroupPurchaseContract.IGroupPurchaseView groupPurchaseView) {
        super(fragmentActivity, groupPurchaseView);
    }

    @Override
    public void getGroupPurchaseProducts(String pageNo) {
        // This runs for every request, including load-more; the view decides whether the
        // full-screen loader appears.
        mView.showLoading();
        addSubscribe(homeServiceManager.getGroupPurchaseProducts(pageNo).subscribe(new Subscriber<ApiResponse>() {
            // This flag is scoped to one subscriber, so each request starts out not failed.
            private boolean failed;

            @Override
            public void onCompleted() {
                // Both calls run on every completion that brought a page, and the view uses its
                // own flag to decide whether load-more state applies.
                if (!failed) {
                    mView.showContent();
                    mView.loadMoreCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                // This path does not set failed; after onError, the Rx contract means onCompleted
                // does not run.
                mView.showError(e.getMessage());
                mView.loadMoreError();

            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // A failed response or an empty result is handled as onError handles a failure.
                if (apiResponse.isSuccess()) {
                    Map mapParams = apiResponse.getResult();
                    if (mapParams != null && mapParams.size() > 0) {
                        Type type = new TypeToken<List<GroupPurchaseProduct>>() {
                        }.getType();
                        List<GroupPurchaseProduct> data = JsonUtil.getData(mapParams.get("items"), type);
                        // The value is parsed from its string form: "true" in any case gives true,
                        // and any other text gives false.
                        boolean hasNext = Boolean.parseBoolean(mapParams.get("hasNext").toString());
                        // Items with hasNext false show the products. Empty items with hasNext
                        // true still go to the view so paging can continue. Empty items with
                        // hasNext false show the no-data view.
                        if ((data != null && data.size() > 0) || hasNext) {
                            mView.showGroupPurchaseProducts(data, hasNext);
                        } else {
                            mView.showNoDataView();
                        }
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
                mView.loadMoreError();
            }
        }));


    }
}
