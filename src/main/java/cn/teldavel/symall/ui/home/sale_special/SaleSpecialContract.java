/*
 * Defines how the sale page's presenter and view talk: the presenter loads data with
 * getSaleSpecial, and the view gets the period list and banner URL through showSaleSpecial.
 */
package cn.teldavel.symall.ui.home.sale_special;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class SaleSpecialContract {

    public interface ISaleSpecialPresenter extends IPresenter {
        void getSaleSpecial();
    }

    public interface ISaleSpecialView extends IBaseView {
        void showSaleSpecial(List<SaleSpecialItem> specialItemList, String imageUrl);
    }
}
