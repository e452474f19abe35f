/*
 * Declares the calls between the merchant product search screen and its presenter. The presenter
 * runs a paged product search and an add-to-cart request, and the view receives each page with its
 * has-next flag, the load-more outcomes and cart success.
 */
package cn.teldavel.symall.ui.take_out.search.product_result;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantProduct;

import java.util.List;

public class TakeOutSearchProductResultContract {

    public interface ITakeOutSearchProductResultView extends IBaseView{
       void showProductList(List<MerchantProduct> items,boolean isNext);
       void loadMoreError() ;
       void loadMoreCompleted() ;
       void addToCartSuccess() ;
    }

    public interface  ITakeOutSearchProductResultPresenter extends IPresenter {

        void searchMerchantProduct(String productName, String merchantCode, String warehouse, String pageNo);

        /**
         * specifics carries the spec string chosen in the spec sheet.
         */
        void addToCart(String memberId, String merchantCode, String warehouse, String productId, String num, String specifics, String cartType);

    }
}
