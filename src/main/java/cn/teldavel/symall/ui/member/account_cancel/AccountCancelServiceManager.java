/*
 * Wraps AccountCancelApi so callers pass only the values that differ per request. Member id and
 * token are read from CoreApplication at call time, not cached, so each request uses the current
 * session. Every returned Observable is composed with applyIoSchedulers, and callers just
 * subscribe.
 */
package cn.teldavel.symall.ui.member.account_cancel;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.utils.DeviceUtil;

import rx.Observable;

/**
 * 销户相关的网络请求管理
 */
public class AccountCancelServiceManager {

    private final AccountCancelApi api;

    public AccountCancelServiceManager() {
        // Each manager instance creates its own proxy once and reuses it for all of its calls.
        api = RetrofitServiceManager.getInstance().create(AccountCancelApi.class);
    }

    public Observable<ApiResponse> getCancelHome() {
        return api.getCancelHome().compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> applyCancel() {
        return api.applyCancel(CoreApplication.getSyMemberId(),  CoreApplication.getSyToken())
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getCaptcha(String mobile) {
        // verifyType is fixed to "13" for every captcha request made through this manager.
        return api.getCaptcha(CoreApplication.getSyMemberId(), mobile, "13")
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> checkCancel(String captcha) {
        return api.checkCancel(CoreApplication.getSyMemberId(), CoreApplication.getSyToken(), captcha)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> unregisterMiPush(String regId){
        // The device id comes from DeviceUtil.getMyUUID and is sent as deviceId together with the
        // given regId.
        String uuid = DeviceUtil.getMyUUID(CoreApplication.getInstance());
        return api.unregisterMiPush(CoreApplication.getSyMemberId(), regId, uuid).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }
}
