/*
 * Declares both sides of the reset screen: the presenter requests a captcha and submits the reset,
 * and the view receives captcha, success and failure callbacks.
 */
package cn.teldavel.symall.ui.member.password.pay.reset;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class PayPasswordResetContract {
    public interface IResetPresenter extends IPresenter {
        void getCaptcha(String mobile);

        void resetPayPassword(String username, String captcha, String password);
    }

    public interface IResetView extends IBaseView {
        void getCaptchaSuccess(String msg);

        void resetSuccess();

        void resetFailure();
    }
}
