/*
 * Loads a self-pick-up home record and runs searches through VillageServiceManager, turning the
 * "item" entry of each successful response into a typed entity for the view. The home load moves
 * the view through loading, then content or error states. Search shows a load dialog and updates
 * the view only for a non-empty successful result. Every subscription is handed to addSubscribe
 * from BasePresenter.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.extension_function.village.VillageServiceManager;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.entity.SelfPickUpHomeInfo;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.SearchResultItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class SelfPickUpHomePresenter extends BasePresenter<SelfPickUpHomeContract.ISelfPickUpHomeView> implements SelfPickUpHomeContract.ISelfPickUpHomePresenter {

    private final VillageServiceManager manager = new VillageServiceManager();

    public SelfPickUpHomePresenter(FragmentActivity activity, SelfPickUpHomeContract.ISelfPickUpHomeView view) {
        super(activity, view);
    }

    @Override
    public void getSelfPickUpHome(long selfId, String lat, String lng) {
        mView.showLoading();
        addSubscribe(manager.getSelfPickUpHome(selfId, lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set by onNext when the response is unsuccessful or its result is empty, so
                    // onCompleted does not replace the error just shown with content.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // A failed or empty response has already shown the error state, which
                        // stays.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            // An empty result map counts as a failure: control falls through to
                            // set failed and show the response's message.
                            if (result != null && result.size() > 0) {
                                // The result is an untyped map, so the "item" value is written
                                // back to JSON and parsed again to bind it to SelfPickUpHomeInfo.
                                String itemJson = FastJsonUtil.toJSONString(result.get("item"));
                                SelfPickUpHomeInfo item = FastJsonUtil.toBean(itemJson, SelfPickUpHomeInfo.class);
                                mView.showSelfPickUpHome(item);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }

    @Override
    public void search(String query, String region, String lat,String lng) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.search(query, region, lat,lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Both the presenter's clearLoadDialog and MyUtil's are called on each of
                        // the three callbacks, so the dialog opened with MyUtil.showLoadDialog is
                        // dismissed whichever path ends the request.
                        clearLoadDialog();
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The dialog is cleared as soon as a response arrives, before parsing, and
                        // again in onCompleted.
                        clearLoadDialog();
                        MyUtil.clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            // An unsuccessful or empty response leaves the view as it was; nothing
                            // is shown for it.
                            if (result != null && result.size() > 0) {
                                String itemJson = FastJsonUtil.toJSONString(result.get("item"));
                                SearchResultItem item = FastJsonUtil.toBean(itemJson, SearchResultItem.class);
                                mView.showSearchResult(item);
                            }
                        }
                    }
                }));
    }

}
