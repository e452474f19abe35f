/*
 * Declares both sides of the merchant special-offer list screen. The view receives a page of
 * products with a has-next flag, and the cart count after an add. The presenter is asked to fetch
 * one page by time square code and page number, and to add a product to the purchase order.
 */
package cn.teldavel.symall.ui.time_square.merchant_sale;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.merchant_sale.entity.MerchantSaleProduct;

import java.util.List;

public class MerchantSaleContract {

    public interface IMerchantSaleView extends IBaseView {

        /**
         * 写会数据到视图
         *
         * @param sales   数据列表
         * @param hasNext 是否有下一页
         */
        void showMerchantProductList(List<MerchantSaleProduct> sales, boolean hasNext);

        /**
         * 加入采购单成功
         */
        void addToCartSuccess(String cartCount);

    }

    public interface IMerchantSalePresenter extends IPresenter {

        /**
         * 获取商户特惠商品列表
         */
        void getMerchantSaleList(String timeSquareCode, int pageNo);

        /**
         * 加入采购单
         */
        void addToCart(String merchantCode, String warehouse, String productId, String quantity,
                       String specifics, String cartType, String salesAccountId);

    }
}
