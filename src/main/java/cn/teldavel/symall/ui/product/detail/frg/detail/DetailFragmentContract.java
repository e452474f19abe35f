/*
 * Pairs the product introduction view, which receives the parsed introduction, with the presenter
 * that loads it for a product id.
 */
package cn.teldavel.symall.ui.product.detail.frg.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.entity.ProductIntroduce;

/**
 * 描述:产品详情-详情介绍界面契约类
 */

public class DetailFragmentContract {
    public interface IDetailFragmentView extends IBaseView{
        void showDetailIntroduce(ProductIntroduce productIntroduce);
    }
    public interface IDetailFragmentPresenter extends IPresenter{
        void getProductIntroduce(String productId);
    }
}
