/*
 * Pairs the merchant search view and presenter: the presenter loads one page of merchants, and the
 * view receives the list with a flag that tells whether another page exists.
 */
package cn.teldavel.symall.ui.search.merchant;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.search.merchant.entity.SearchMerchant;

import java.util.List;

public class SearchMerchantContract {

    public interface ISearchMerchantView extends IBaseView {

        /**显示商户列表*/
        void showMerchant(List<SearchMerchant> merchantList, boolean hasNextPage);

    }

    public interface ISearchMerchantPresenter extends IPresenter {

        void searchMerchantList(String keyword, String warehouse, String pageNo);

    }

}
