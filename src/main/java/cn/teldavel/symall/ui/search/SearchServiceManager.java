/*
 * Wraps the Retrofit SearchApi so presenters get ready-made Observables for keyword lists, keyword
 * product lists and merchant searches. Each method passes its arguments through unchanged and
 * composes the call with SchedulersCompat.applyIoSchedulers().
 */
package cn.teldavel.symall.ui.search;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class SearchServiceManager {

    private SearchApi searchApi;

    public SearchServiceManager() {
        // Each manager instance creates its own API proxy from the shared RetrofitServiceManager
        // instance.
        searchApi = RetrofitServiceManager.getInstance().create(SearchApi.class);
    }

    public Observable<ApiResponse> getKeywordList(String pageNo, String pageSize) {
        return searchApi.getKeywordList(pageNo, pageSize).compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getKeywordProductList(String keywordName) {
        return searchApi.getKeywordProductList(keywordName).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * The page number is sent as a string.
     */
    public Observable<ApiResponse> searchMerchantList(String keyword, String warehouse, String pageNo){
        return searchApi.searchMerchantList(keyword, warehouse, pageNo).compose(SchedulersCompat.applyIoSchedulers());
    }
}
