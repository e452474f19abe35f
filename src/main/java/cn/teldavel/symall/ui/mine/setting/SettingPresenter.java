/*
 * Drives the settings screen's server calls through MineServiceManager, subscribes to each
 * returned observable and reports the outcome to the ISettingView given to the constructor. Each
 * request is registered with addSubscribe from BasePresenter. Before a call the view's loading
 * state or a load dialog is opened, and the subscriber's end callbacks close it. Answers are read
 * from the result map by key, such as "items", "item" or "value", and are turned into entities
 * with FastJsonUtil before they reach the view.
 */
package cn.teldavel.symall.ui.mine.setting;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.index.entity.VersionInfo;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.ui.mine.setting.entity.SettingList;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SettingPresenter extends BasePresenter<SettingContract.ISettingView>
        implements SettingContract.ISettingPresenter{
    /**
     * Every request method below goes through this one manager.
     */
    private MineServiceManager manager = new MineServiceManager();

    public SettingPresenter(FragmentActivity activity, SettingContract.ISettingView view) {
        super(activity, view);
    }

    @Override
    public void getSettingInfo(String memberId) {
        // Loading ends with showContent on completion or showError on failure, and a refused or
        // empty answer ends in showError.
        mView.showLoading();
        addSubscribe(manager.getSettingInfo(memberId).subscribe(new Subscriber<ApiResponse>() {
            // Only onNext and onCompleted of this subscriber share the flag, and each call makes a
            // new subscriber, so the flag never carries over to the next request.
            private boolean failed;

            @Override
            public void onCompleted() {
                // A refused or empty answer was sent to showError in onNext.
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
                    if (result != null && result.size() > 0) {
                        // The items value is written back to JSON text and then parsed as
                        // SettingList entries, so a JSON array of two objects gives a list of two
                        // elements.
                        String str = FastJsonUtil.toJSONString(result.get("items"));
                        List<SettingList> list = FastJsonUtil.toList(str, SettingList.class);
                        mView.showSettingInfo(list);
                        return;
                    }
                }
                // A refused answer, or a null or empty result, ends the request as failed.
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void getVersionInfo() {
        // The base presenter's dialog is cleared in all three callbacks below, so it closes
        // whether an answer arrives, the stream completes or the stream fails.
        showLoadDialog();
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
                // The dialog closes as soon as an answer arrives, before the view is told
                // anything.
                clearLoadDialog();
                // Unlike the other requests here, this check passes the activity to isSuccess.
                if(apiResponse.isSuccess(mActivity)){
                    Map<String,Object> result = apiResponse.getResult();
                    if(result!=null&&result.size()>0){
                        String str = FastJsonUtil.toJSONString(result.get("item"));
                        VersionInfo info = FastJsonUtil.toBean(str,VersionInfo.class);
                        // The view gets no call when the answer is refused, when the result is
                        // empty or when parsing gives null.
                        if(info!=null){
                            mView.showVersionInfo(info);
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void unregisterMiPush(String memberId, String regId) {

        // No loading indicator is shown here. A refused answer gets no view call, and only a
        // stream error reaches showError.
        addSubscribe(manager.unregisterMiPush(memberId, regId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    mView.unregisterMiPushSuccess();
                }
            }
        }));
    }

    @Override
    public void checkPayPasswordStatus(String memberId) {
        // showContent in onCompleted ends the loading state whatever onNext found, and a refused
        // or empty answer makes no other view call.
        mView.showLoading();
        addSubscribe(manager.checkPayPasswordStatus(memberId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // The value entry is cast and unboxed to a boolean, so the map must hold a
                        // Boolean under that key.
                        boolean b = (boolean) result.get("value");
                        mView.showCheckResult(b);
                    }
                }
            }
        }));
    }

    @Override
    public void checkPayPassword(String memberId, String password) {
        // This uses MyUtil's dialog directly, and onCompleted or onError clears it.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.checkPayPassword(memberId, password).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A stream error is reported as passwordFailure, the same callback a refused
                // answer gets.
                MyUtil.clearLoadDialog();
                mView.passwordFailure();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if(apiResponse.isSuccess()){
                    mView.passwordSuccess();
                }else{
                    mView.passwordFailure();
                }
            }
        }));
    }

    @Override
    public void setNoPassword(String memberId, String free, String password) {
        // The dialog is shown with MyUtil and cleared in onCompleted or onError.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.setNoPassword(memberId, free, password).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                mView.setNoPasswordFailure();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // There are three outcomes. A success with a non-empty result passes its value
                // flag on. A success with an empty result, or a refusal with any code other than
                // 600000, calls setNoPasswordFailure. Code 600000 calls goSetPassword only when
                // the result's hanldeResultCode is payPasswordInit.
                if (apiResponse.isSuccess()) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        boolean b = (boolean) result.get("value");
                        mView.setNoPasswordSuccess(b);
                    }else{
                        mView.setNoPasswordFailure();
                    }
                }else{
                    // equals is called on the code, so the code must not be null here.
                    String code = apiResponse.getCode();
                    if (code.equals("600000")) {
                        Map<String,Object> result = apiResponse.getResult();
                        if(result!=null&&result.size()>0){
                            // The entry is read under the key hanldeResultCode, and toString
                            // requires that entry to be non-null.
                            String handleResultCode = result.get("hanldeResultCode").toString();
                            if ("payPasswordInit".equals(handleResultCode)) {
                                mView.goSetPassword();
                            }
                        }
                    }else{
                        mView.setNoPasswordFailure();
                    }
                }
            }
        }));
    }
}
