/*
 * Wraps NewsApi for callers. The constructor builds the Retrofit proxy once from the shared
 * RetrofitServiceManager, and getNewsList forwards its arguments and applies the SchedulersCompat
 * IO scheduler transform before returning the Observable.
 */
package cn.teldavel.symall.ui.home.news;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class NewsServiceManager {
    private final NewsApi api;

    public NewsServiceManager() {
        api = RetrofitServiceManager.getInstance().create(NewsApi.class);
    }

    public Observable<ApiResponse> getNewsList(String articleCategoryId, int pageNo) {
        return api.getNewsList(articleCategoryId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
