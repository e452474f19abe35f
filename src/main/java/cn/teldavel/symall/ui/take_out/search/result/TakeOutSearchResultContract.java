/*
 * Pairs the search-result screen's callbacks with the presenter's single search request, which
 * takes keyword, tag, store, location, sort key and page number as strings.
 */
package cn.teldavel.symall.ui.take_out.search.result;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutMerchant;

import java.util.List;

public class TakeOutSearchResultContract {

    public interface ITakeOutSearchResultView extends IBaseView {

        void showMerchantList(List<TakeOutMerchant> merchantList, boolean hasNext);

        void loadMoreError();

        void loadMoreCompleted();
    }

    public interface ITakeOutSearchResultPresenter extends IPresenter {

        void searchTakeOut(String keyword, String tagKey, String warehouse, String lat,
                           String lng, String orderType, String pageNo);
    }
}
