/*
 * Pairs the view and presenter interfaces for the postage screen. getProductPostage answers
 * through showPostageList with a non-empty list or showNoDataView, plus the base view's loading,
 * content and error methods.
 */
package cn.teldavel.symall.ui.product.postage;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.postage.entity.PostageItem;

import java.util.List;

public class PostageContract {

    /**
     * 商品包邮说明接口
     */
    public interface IPostageView extends IBaseView {
        /**
         * 显示包邮说明
         * @param postageItems
         */
        void showPostageList(List<PostageItem> postageItems);

        /**
         * 显示无数据视图
         */
        void showNoDataView();
    }

    /**
     * 包邮说明P接口
     */
    public interface IPostagePresenter extends IPresenter {
        /**
         * 获取商品包邮说明信息
         */
        void getProductPostage();
    }
}
