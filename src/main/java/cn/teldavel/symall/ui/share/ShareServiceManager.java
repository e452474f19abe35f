/*
 * Wraps ShareApi so callers pass only the sales account and page URL. The member id is read from
 * CoreApplication on each call, and the IO scheduler transformer is applied before returning.
 */
package cn.teldavel.symall.ui.share;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import okhttp3.ResponseBody;

import rx.Observable;

public class ShareServiceManager {
    private final ShareApi api;

    public ShareServiceManager() {
        api = RetrofitServiceManager.getInstance().create(ShareApi.class);
    }

    public Observable<ResponseBody> getWebShareInfo(long salesAccountId, String webUrl) {
        return api.getWebShareInfo(CoreApplication.getSyMemberId(), salesAccountId, webUrl)
                .compose(SchedulersCompat.<ResponseBody>applyIoSchedulers());
    }
}
