/*
 * Pairs the view callbacks with the presenter requests for binding a stored-value card, either by
 * a captcha requested for the card number or by the card's password.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.bind;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class StoreValueCardBindContract {

    public interface IStoreValueCardBindView extends IBaseView {
        void getCaptchaSuccess();

        void getCaptchaFailure();

        void bindSuccess();

        void bindFailure();
    }

    public interface IStoreValueCardBindPresenter extends IPresenter {
        void getCaptcha(String cardNo);

        void bindByCaptcha(String cardNo,String captcha);

        void bindByPassword(String cardNo,String pwd);
    }
}
