/*
 * Pairs each presenter request with the view callback that reports it: getCaptcha with
 * getCaptchaSuccessful, registerJml with registerResult, authorizeJml with authorizeResult and
 * bindJml with bindJmlSuccess.
 */
package cn.teldavel.symall.ui.jml;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class JmlRegisterAuthorizeContract {
    public interface IJmlRegisterAuthorizePresenter extends IPresenter {
        void getCaptcha(String userName, String verifyType);

        void registerJml(String memberId, String mobile, String captcha);

        void authorizeJml(String memberId, String openId, String nickName);

        void bindJml(String memberId, String openId, String nickName);
    }

    public interface IJmlRegisterAuthorizeView extends IBaseView {
        void getCaptchaSuccessful();

        void registerResult(String value);

        void authorizeResult(String result);

        void bindJmlSuccess();
    }
}
