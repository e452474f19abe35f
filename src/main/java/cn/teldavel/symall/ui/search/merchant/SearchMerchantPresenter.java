/*
 * Requests a page of merchants and reports the outcome to the merchant search view. Each request
 * shows the loading state first. onNext then either passes the parsed list and next-page flag to
 * showMerchant or reports an error. onCompleted shows content only if no error was reported.
 */
package cn.teldavel.symall.ui.search.merchant;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.search.SearchServiceManager;
import cn.teldavel.symall.ui.search.merchant.entity.SearchMerchant;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SearchMerchantPresenter extends BasePresenter<SearchMerchantContract.ISearchMerchantView> implements SearchMerchantContract.ISearchMerchantPresenter {

    private SearchServiceManager searchServiceManager;

    public SearchMerchantPresenter(FragmentActivity mContext, SearchMerchantContract.ISearchMerchantView mView) {
        super(mContext, mView);
        searchServiceManager = new SearchServiceManager();
    }

    /**搜索商户列表*/
    @Override
    public void searchMerchantList(String keyword, String warehouse, String pageNo) {
        mView.showLoading();
        addSubscribe(searchServiceManager.searchMerchantList(keyword, warehouse, pageNo).subscribe(new Subscriber<ApiResponse>() {
            // Set by onNext's error paths so that onCompleted does not replace the error state
            // with content.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request and parsing failures arrive here; onCompleted does not follow them.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if(response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    // An empty result skips showMerchant, so the page number stays unchanged, and
                    // goes to showError as a refused one does.
                    if(result == null || result.size() <= 0) {
                        failed = true;
                        mView.showError(response.getMsg());
                        return;
                    }
                    // Parsed with Boolean.parseBoolean, so only the text "true", in any letter
                    // case, gives true.
                    boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
                    String json = FastJsonUtil.toJSONString(result.get("items"));
                    // Items are serialized again and parsed into SearchMerchant objects. An empty
                    // list still goes to showMerchant, which then appends nothing but still
                    // updates the paging state.
                    List<SearchMerchant> merchantList = FastJsonUtil.toList(json, SearchMerchant.class);
                    mView.showMerchant(merchantList, hasNext);
                } else {
                    failed = true;
                    mView.showError(response.getMsg());
                }
            }
        }));
    }
}
