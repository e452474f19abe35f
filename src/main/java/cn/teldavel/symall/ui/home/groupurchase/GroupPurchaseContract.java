/*
 * Defines the two sides of the group purchase screen: the view callbacks that the presenter
 * drives, and the one request method that the activity calls.
 */
package cn.teldavel.symall.ui.home.groupurchase;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.groupurchase.entity.GroupPurchaseProduct;

import java.util.List;

public class GroupPurchaseContract {


    public interface IGroupPurchaseView extends IBaseView {
        void showGroupPurchaseProducts(List<GroupPurchaseProduct> data, boolean hasNext);

        void loadMoreError();

        void loadMoreCompleted();

        void showNoDataView();

    }


    public interface IGroupPurchasePresenter extends IPresenter {

        /**
         * pageNo is passed as the decimal string of a 1-based page number.
         */
        void getGroupPurchaseProducts(String pageNo);
    }
}
