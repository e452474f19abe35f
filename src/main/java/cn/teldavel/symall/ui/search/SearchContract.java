/*
 * Pairs the search screen's view and presenter interfaces: the presenter loads hot keywords and
 * suggestions for a typed key, and the view shows hot keywords, suggestions or a no-data state.
 */
package cn.teldavel.symall.ui.search;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.search.entity.SearchProduct;

import java.util.List;

public class SearchContract {

    public interface ISySearchView extends IBaseView {
        void showHotKeywordList(List<String> hotSearchList);
        void showSearchProductList(List<SearchProduct> products);
        void showNoDataView();
    }

    public interface ISySearchPresenter extends IPresenter {
        void getKeywordList(String pageNo, String pageSize);
        void getKeywordProductList(String searchKey);
    }

}
