/*
 * Groups the view and presenter interfaces for a paged product list. The presenter requests one
 * page by category type, region type and page number, and the view receives that page's items with
 * a flag saying whether another page exists.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralProduct;

import java.util.List;

public class IntegralCategoryContract {
    public interface IIntegralCategoryView extends IBaseView{

        /**
         * 积分商品列表
         * @param list
         * @param hasNext
         */
        void showProductList(List<IntegralProduct> list, boolean hasNext);
    }

    public interface IIntegralCategoryPresenter extends IPresenter {

        /**
         * 获取积分商品
         * @param categoryType
         * @param regionType
         * @param pageNo
         */
        void getIntegralProductList(String categoryType, String regionType, int pageNo);
    }
}
