/*
 * Runs the guide screen's four requests through GuideTalkServiceManager and turns each ApiResponse
 * into calls on the view. The list request shows loading first, reads the "items" and "hasNext"
 * entries of a successful result, and picks list, empty or error display. The profile request
 * hands the "item" map to the view. The like and unlike requests hold a load dialog and report
 * success to the view, which works out the new count. Every subscription is passed to the base
 * class's addSubscribe.
 */
package cn.teldavel.symall.ui.home.guide_talk;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.guide_talk.entity.GuidePublish;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class GuideTalkPresenter extends BasePresenter<GuideTalkContract.IGuideTalkView> implements GuideTalkContract.IGuideTalkPresenter {
    private GuideTalkServiceManager guideTalkServiceManager;

    public GuideTalkPresenter(FragmentActivity fragmentActivity, GuideTalkContract.IGuideTalkView mView) {
        super(fragmentActivity, mView);
        guideTalkServiceManager = new GuideTalkServiceManager();
    }

    @Override
    public void getGuideInfo() {
        // Errors only toast; a refused or empty result leaves the header unchanged and shows no
        // message.
        addSubscribe(guideTalkServiceManager.getGuideInfo().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.showToast("获取导购信息数据失败!");
            }

            @Override
            public void onNext(ApiResponse apiResponse) {

                if (apiResponse.isSuccess()) {
                    Map<String, Object> dataMap = apiResponse.getResult();
                    if (dataMap != null && dataMap.size() > 0) {
                        Map<String, Object> guideInfo = (Map<String, Object>) dataMap.get("item");
                        mView.showGuideInfo(guideInfo);
                    }
                }
            }
        }));
    }



    @Override
    public void getGuideTalkList(String saleId, String pageNo, String pageSize) {
        // Called before subscribing; the view skips it once the list content is showing.
        mView.showLoading();
        addSubscribe(guideTalkServiceManager.getGuideTalkList(saleId, pageNo, pageSize).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext falls through to the failure path, so onCompleted does not replace
            // the error view with content.
            private boolean failed;

            @Override
            public void onCompleted() {
                // Ends loading and any pending load-more. A failure (also a refused or empty
                // response) goes to showError instead, load-more pages included, and then ends a
                // pending load-more as failed.
                if (!failed) {
                    mView.showContent();
                    mView.loadMoreCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under RxJava's contract onCompleted does not follow onError, so this path needs
                // no flag.
                mView.showError(e.getMessage());
                mView.loadMoreError();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {

                if (apiResponse.isSuccess()) {
                    Map<String, Object> dataMap = apiResponse.getResult();
                    if (dataMap != null && dataMap.size() > 0) {

                        // The anonymous TypeToken subclass keeps the generic element type so
                        // JsonUtil can build GuidePublish objects.
                        Type listType = new TypeToken<List<GuidePublish>>() {
                        }.getType();
                        List<GuidePublish> list = JsonUtil.getData(dataMap.get("items"), listType);

                        // The value is stringified and parsed, so only "true", in any letter case,
                        // counts as true.
                        boolean hasNext = Boolean.parseBoolean(dataMap.get("hasNext").toString());
                        // An empty page still goes to the list while hasNext says more exist. For
                        // example, zero items with hasNext false calls showNoDataView instead.
                        if ((list != null && list.size() > 0) ||hasNext) {
                            mView.showGuideTalkList(list, hasNext);
                        } else {
                            mView.showNoDataView();
                        }
                        // Skips the failure path below; onCompleted then ends loading normally.
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
                mView.loadMoreError();
            }
        }));
    }

    @Override
    public void doPraise(String diaryId) {
        // The dialog stays up until the request completes or fails.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(guideTalkServiceManager.doPraise(diaryId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // A refused response shows nothing and leaves the like state unchanged; the dialog
                // closes on completion.
                if (apiResponse.isSuccess()) {

                    mView.praiseSuccessful();
                    //直接刷新页面
                }
            }
        }));
    }

    @Override
    public void cancelPraise(String diaryId) {
        // Same flow as doPraise against the unlike endpoint; the post's isLike state in the view
        // chose this call.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(guideTalkServiceManager.cancelPraise(diaryId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {

                    mView.praiseSuccessful();
                    //直接刷新页面
                }
            }
        }));
    }

}
