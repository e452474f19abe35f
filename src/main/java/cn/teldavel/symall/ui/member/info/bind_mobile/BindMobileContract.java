/*
 * Declares the two sides of the bind-mobile screen. The view receives captcha, check and bind
 * outcomes; the presenter exposes the captcha request, the pre-bind check and the two bind
 * requests.
 */
package cn.teldavel.symall.ui.member.info.bind_mobile;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;

/**
 * Contract between the bind-mobile screen and its presenter.
 */
public class BindMobileContract {

    public interface IBindMobileView extends IBaseView {
        void getCaptchaSuccess();

        /**
         * result is the server's notice about the number, shown for confirmation before a code is sent.
         */
        void showCheckResult(String result, String mobile);

        /**
         * loginMemberItem is null when the response carries no member item, so implementations
         * must accept null.
         */
        void bindMobileSuccess(LoginMemberItem loginMemberItem);
    }

    public interface IBindMobilePresenter extends IPresenter {
        /**
         * bizType is sent to the server as the captcha verifyType.
         */
        void getCaptcha(String memberId, String mobile, String bizType);

        void bindMobileCheck(String memberId, String mobile);

        void bindMobile(String memberId, String mobile, String captcha);

        void bindMobileThird(String memberId, String mobile, String captcha, boolean isLogin, String memberType);
    }
}
