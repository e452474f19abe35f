/*
 * Fetches live categories and paged live items through LiveServiceManager as RxJava subscriptions
 * and sends each outcome to the view. The "items" entry of each result map is serialized back to
 * JSON and parsed into a typed list with FastJsonUtil, and item pages also read a boolean hasNext.
 * Each subscription is registered through addSubscribe.
 */
package cn.teldavel.symall.ui.live.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.live.LiveServiceManager;
import cn.teldavel.symall.ui.live.list.entity.LiveCategory;
import cn.teldavel.symall.ui.live.list.entity.LiveInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class LiveListPresenter extends BasePresenter<LiveListContract.ILiveListView> implements LiveListContract.ILiveListPresenter {
    private LiveServiceManager liveServiceManager;

    public LiveListPresenter(FragmentActivity context, LiveListContract.ILiveListView iLiveListView) {
        super(context, iLiveListView);
        liveServiceManager = new LiveServiceManager();
    }

    @Override
    public void getLiveCategoryList() {
        // Loading is always shown for categories, and showContent follows on completion unless the
        // answer brought none.
        mView.showLoading();
        Subscription subscription = liveServiceManager.getLiveCategoryList().subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext gets an unsuccessful or empty answer, so that onCompleted does not
            // replace the error view with content.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request failure goes to showError, the full error view with its retry.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // A failed or empty result goes to showError, as a failed request does.
                if (apiResponse.isSuccess()) {
                    Map<String, Object> response = apiResponse.getResult();
                    if (response != null && response.size() > 0) {
                        // Serializing the generic items value back to JSON lets FastJsonUtil build
                        // typed LiveCategory objects from it.
                        String categoryListStr = FastJsonUtil.toJSONString(response.get("items"));
                        List<LiveCategory> liveCategoryList = FastJsonUtil.toList(categoryListStr, LiveCategory.class);
                        mView.showCategoryList(liveCategoryList);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        });
        addSubscribe(subscription);
    }

    @Override
    public void getLiveInfoList(String categoryId, int pageNo, boolean isRefresh) {
        // Only category-tap requests show loading; page loads and pull refresh do not.
        if (isRefresh) {
            mView.showLoading();
        }
        Subscription subscription = liveServiceManager.getLiveInfoList(categoryId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Called on every completion, even after a failed answer. The activity's version
                // either switches the layout to content or dismisses the dialog.
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                // Item failures use showInfoErrorView, which only closes a pull refresh or undoes
                // a load-more and does not show the full error view.
                mView.showInfoErrorView(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> response = apiResponse.getResult();
                    if (response != null && response.size() > 0) {
                        String liveInfoListStr = FastJsonUtil.toJSONString(response.get("items"));
                        List<LiveInfo> liveInfoList = FastJsonUtil.toList(liveInfoListStr, LiveInfo.class);
                        // hasNext decides whether the activity keeps load-more enabled and whether
                        // it adds the no-more footer.
                        boolean hasNext = (boolean) response.get("hasNext");
                        mView.showInfoList(liveInfoList, hasNext);
                        return;
                    }
                }
                // A failed or empty result is handled as onError handles a failure.
                mView.showInfoErrorView(apiResponse.getMsg());
            }
        });
        addSubscribe(subscription);
    }
}
