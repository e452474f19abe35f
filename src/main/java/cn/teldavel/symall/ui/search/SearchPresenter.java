/*
 * Loads hot search keywords and keyword-matched product lists for the search screen and hands them
 * to the view. Each public method asks SearchServiceManager for an Observable, subscribes with an
 * anonymous Subscriber, and passes the resulting Subscription to addSubscribe from BasePresenter.
 * A successful response carries a result map whose "items" entry is converted into a typed list
 * before it reaches the view. If the response is unsuccessful or its map is null or empty, onNext
 * makes no view call.
 */
package cn.teldavel.symall.ui.search;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.search.entity.SearchProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SearchPresenter extends BasePresenter<SearchContract.ISySearchView> implements SearchContract.ISySearchPresenter {

    private static final String TAG = "SearchPresenter";

    /**
     * One manager per presenter; it supplies the Observables that both methods subscribe to.
     */
    private SearchServiceManager mSearchServiceManager = new SearchServiceManager();

    public SearchPresenter(FragmentActivity context, SearchContract.ISySearchView view) {
        super(context, view);
    }

    @Override
    public void getKeywordList(String pageNo, String pageSize) {
        // The loading state set here is ended by showContent in onCompleted or by showError in
        // onError.
        mView.showLoading();
        Subscription s = mSearchServiceManager.getKeywordList(pageNo, pageSize)
                .subscribe(new Subscriber<ApiResponse>() {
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
                                // The "items" value is an untyped Object, so it is written back to
                                // a JSON string and read again by FastJson as a list of strings.
                                List<String> hotKeywords = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), String.class);
                                if (hotKeywords != null && hotKeywords.size() > 0) {
                                    mView.showHotKeywordList(hotKeywords);
                                } else {
                                    // Reached when "items" parses to null or to an empty list, so
                                    // the view shows its no-data state instead of an empty keyword
                                    // grid.
                                    mView.showNoDataView();
                                }
                            }
                        }
                    }
                });
        // Registered with the base presenter like every other subscription made here.
        addSubscribe(s);
    }

    @Override
    public void getKeywordProductList(String keywordName) {
        // This path never calls showLoading; it only dismisses the shared load dialog through
        // MyUtil on completion or error.
        Subscription s = mSearchServiceManager.getKeywordProductList(keywordName)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        // Errors are only logged here, so the view gets no error callback for this
                        // request.
                        LogUtil.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // The anonymous TypeToken subclass keeps the generic
                                // List<SearchProduct> type, which JsonUtil needs to build typed
                                // elements instead of raw maps.
                                Type type = new TypeToken<List<SearchProduct>>() {
                                }.getType();
                                List<SearchProduct> searchProductList = JsonUtil.getData(result.get("items"), type);
                                mView.showSearchProductList(searchProductList);
                            }
                        }
                    }
                });
        addSubscribe(s);
    }
}
