/*
 * Pairs the view and presenter interfaces of a paged category list: the presenter's getPageData
 * asks for one page, and the view gets the products and a hasNext flag back through
 * showProductList.
 */
package cn.teldavel.symall.ui.supermarket.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.supermarket.frg.entity.SupermarketCategoryProduct;

import java.util.List;

public class SupermarketCategoryContract {

    public interface ISupermarketCategoryView extends IBaseView {

        void showProductList(List<SupermarketCategoryProduct> productList, boolean hasNext);
    }

    public interface ISupermarketCategoryPresenter extends IPresenter {

        void getPageData(int pageNum, String pageDataSource);
    }

}
