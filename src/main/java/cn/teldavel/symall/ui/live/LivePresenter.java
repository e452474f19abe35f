/*
 * Drives the live room screen: each method starts a LiveServiceManager request, subscribes to it
 * and registers the subscription with BasePresenter through addSubscribe. Room info and product
 * list requests wrap themselves in showLoading and showContent, parse the result's item entry into
 * an entity and hand it to the view. Messages and likes report success through view callbacks,
 * while merchant collection failures and the welcome notice are only logged or ignored.
 */
package cn.teldavel.symall.ui.live;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.live.entity.LiveHomeInfo;
import cn.teldavel.symall.ui.live.entity.LiveProductUiInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * 直播模块Presenter
 */
public class LivePresenter extends BasePresenter<LiveContract.ILiveView> implements LiveContract.ILivePresenter {
    private final static String TAG = "LivePresenter";
    private LiveServiceManager liveServiceManager;

    public LivePresenter(FragmentActivity activity, LiveContract.ILiveView iView) {
        super(activity, iView);
        liveServiceManager = new LiveServiceManager();
    }

    @Override
    public void getLiveInfo(String liveId, String memberId) {
        // The loading state ends through onCompleted showing content or onError showing the error
        // message.
        mView.showLoading();

        addSubscribe(liveServiceManager.getLiveInfo(liveId, memberId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // A failed response or an empty result calls no view method here, so the screen
                // still switches to content through onCompleted but with nothing new shown.
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The item value is written back to JSON and parsed again, turning the
                        // untyped item value into a LiveHomeInfo.
                        String itemStr = FastJsonUtil.toJSONString(result.get("item"));

                        LiveHomeInfo liveHomeInfo = FastJsonUtil.toBean(itemStr, LiveHomeInfo.class);
                        mView.showLiveHomeInfo(liveHomeInfo);
                    }
                }
            }
        }));
    }

    @Override
    public void getLiveProductList(String liveId, String memberId, String warehouse) {
        mView.showLoading();

        addSubscribe(liveServiceManager.getLiveProductList(liveId, memberId, warehouse).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();

                    if (result != null && result.size() > 0) {

                        // Same JSON round trip as getLiveInfo, producing a LiveProductUiInfo.
                        LiveProductUiInfo liveProductUiInfo = FastJsonUtil.toBean(
                                FastJsonUtil.toJSONString(result.get("item")), LiveProductUiInfo.class);

                        mView.showProductUiInfo(liveProductUiInfo);
                    }
                }
            }
        }));
    }

    @Override
    public void liveSendMessage(String memberId, String content, String liveId) {
        // No showLoading is issued here, yet onCompleted still calls showContent.
        addSubscribe(liveServiceManager.liveSendMessage(memberId, content, liveId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // The server message is toasted for failures and successes alike, before the
                // success check.
                String msg = response.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    MyUtil.showToast(msg);
                }

                if (response.isSuccess()) {

                    mView.sendMsgSuccess();
                }
            }
        }));
    }

    @Override
    public void liveLove(String liveId) {
        addSubscribe(liveServiceManager.liveLove(liveId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {

                        // A numeric value such as 15.0 serialises as 15.0 and is cut to 15 below;
                        // a value without a dot passes through unchanged.
                        String value = FastJsonUtil.toJSONString(result.get("value"));

                        if (value.contains(".")) {
                            value = value.substring(0, value.indexOf("."));
                        }

                        mView.loveSuccess(value);
                    }
                }
            }
        }));
    }

    @Override
    public void collectMerchant(String memberId, String merchantCode) {
        // Errors are only logged and completion does nothing, so this call never changes the
        // loading or error state of the view.
        addSubscribe(liveServiceManager.collectMerchant(memberId, merchantCode).subscribe(new Subscriber<ApiResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    mView.collectSuccess();
                }
            }
        }));
    }

    @Override
    public void liveWelcome(String memberId, String liveId) {
        // Fire and forget: the response is ignored and errors are only logged.
        addSubscribe(liveServiceManager.liveWelcome(memberId, liveId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {

            }
        }));
    }
}
