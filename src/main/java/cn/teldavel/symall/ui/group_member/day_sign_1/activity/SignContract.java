/*
 * Pairs the sign-in campaign screen's view callbacks with the presenter requests that feed them:
 * home data, paged products and add-to-cart each have a request here and a matching result method.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.activity;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.day_sign_1.activity.entity.SignActivityInfo;
import cn.teldavel.symall.ui.product.entity.ProductInfo;

import java.util.List;

public class SignContract {

    public interface ISignView extends IBaseView {

        void showSingActivityHomeInfo(SignActivityInfo info);

        void showProductList(List<ProductInfo> productList, boolean hasNext);

        void addToCartSuccess(String cartCount);
    }

    public interface ISignPresenter extends IPresenter {

        void getSignActivityHome();

        /**
         * pageNo counts from 1; SignActivity resets it to 1 on every refresh.
         */
        void getSignActivityProductList(int pageNo);

        void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics,
                       String cartType, String salesAccountId);
    }
}
