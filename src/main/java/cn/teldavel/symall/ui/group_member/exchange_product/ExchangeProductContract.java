/*
 * Declares the two sides of the exchange-product screen: the presenter loads a product by id,
 * checks real-name certification and exchanges a product for a member, and the view receives the
 * product detail, the certification result and the success signal.
 */
package cn.teldavel.symall.ui.group_member.exchange_product;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class ExchangeProductContract {

    public interface IExchangeProductView extends IBaseView {

        void showExchangeProductDetail(ExchangeProductDetail detail);

        void isCertified(boolean isCertified);

        void exchangeSuccess();

    }

    public interface IExchangeProductPresenter extends IPresenter {

        void getExchangeProduct(String id);

        void checkAutonym();

        void exchangeProduct(String memberId, String productId);
    }
}
