/*
 * Contract for loading a category's filter options: the presenter fetches them by category id and
 * hands the resulting ProductFilter to the view for display.
 */
package cn.teldavel.symall.ui.product.list.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.entity.ProductFilter;

/**
 * 描述：商品分类筛选文件-契约类
 */

public class ProductListFilterContract {
    public interface IProductListFilterView extends IBaseView {
        void showProductListFilter(ProductFilter productFilter);
    }

    public interface IProductListFilterPresenter extends IPresenter {
        void getProductListFilter(String categoryId);
    }
}
