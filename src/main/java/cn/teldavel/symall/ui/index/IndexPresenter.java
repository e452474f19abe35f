/*
 * Runs the index screen's four background requests and turns each reply into a call on the view.
 * Each method asks IndexServiceManager for an Observable, subscribes an anonymous Subscriber and
 * hands the subscription to addSubscribe from BasePresenter. onNext checks ApiResponse success,
 * pulls values out of the result map and calls the matching IIndexView method. Only the version
 * and push handlers also clear the loading dialog.
 */
package cn.teldavel.symall.ui.index;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.index.entity.VersionInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class IndexPresenter extends BasePresenter<IndexContract.IIndexView> implements IndexContract.IIndexPresenter {

    /**
     * One manager per presenter; its IndexApi is built once, in the manager's constructor.
     */
    private final IndexServiceManager manager;

    public IndexPresenter(FragmentActivity activity, IndexContract.IIndexView view) {
        super(activity, view);
        manager = new IndexServiceManager();
    }

    @Override
    public void getVersionInfo() {

        addSubscribe(manager.getVersionInfo().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // This is the only handler that passes the activity to isSuccess; the others call
                // the no-argument form.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> map = apiResponse.getResult();
                    if (null != map && map.size() > 0) {
                        // The 'item' value arrives as a generic map entry, so it is serialized
                        // back to JSON and parsed into a VersionInfo; a null result leaves the
                        // view untouched.
                        VersionInfo info = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), VersionInfo.class);
                        if (null != info) {
                            mView.showVersionInfo(info);
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void getCartNumber() {
        addSubscribe(manager.getCartNumber().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            // Errors and completion are ignored here, so a failed request leaves the view
            // unchanged.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> map = apiResponse.getResult();
                    if (null != map && map.size() > 0) {
                        // A missing 'value' entry is reported as an empty string rather than
                        // skipped, so the view always gets a call once the result map is
                        // non-empty.
                        String wsStatus = "";
                        if (null != map.get("value")) {
                            wsStatus = map.get("value").toString();
                        }
                        mView.receiveCartNumber(wsStatus);
                    }
                }
            }
        }));
    }

    @Override
    public void registerPush(String regId) {
        addSubscribe(manager.registerPush(regId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Uses the static MyUtil.clearLoadDialog, not the presenter's own clearLoadDialog
                // that getVersionInfo uses.
                MyUtil.clearLoadDialog();
            }

            // A transport error and an unsuccessful reply both end in registerPushRegIdFailed, so
            // the view sees one failure path for either case.
            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                mView.registerPushRegIdFailed();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (!apiResponse.isSuccess()) {
                    mView.registerPushRegIdFailed();
                } else {
                    mView.registerPushRegIdSuccess();
                }
            }
        }));
    }

    @Override
    public void checkFestivalStatus() {
        addSubscribe(manager.checkFestivalStatus().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> map = apiResponse.getResult();
                    if (null != map && map.size() > 0) {
                        // Unlike getVersionInfo there is no null check, so showFestivalInfo
                        // receives whatever toBean returns for 'item'.
                        FestivalInfo info = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), FestivalInfo.class);
                        mView.showFestivalInfo(info);
                    }
                }
            }
        }));
    }
}
