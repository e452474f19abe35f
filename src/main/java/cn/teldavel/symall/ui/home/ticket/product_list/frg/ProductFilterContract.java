/*
 * Pairs the filter screen's view and presenter: the presenter fetches by product, category, brand
 * and data item ids, and the view receives the resulting list.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class ProductFilterContract {

    public interface IProductFilterView extends IBaseView {
        void showFilterList(List<Filter> filters);
    }

    public interface IProductFilterPresenter extends IPresenter {
        void getCouponProductFilter(String productIds, String categoryIds, String brandIds, String dataItemCodes);
    }

}
