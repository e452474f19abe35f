/*
 * Holds the two interfaces that link the login screen and its presenter. The presenter starts
 * login, third-party login and push registration, and reports each outcome through the view's
 * callbacks.
 */
package cn.teldavel.symall.ui.member.login;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;

public class LoginContract {


    public interface ILoginView extends IBaseView {

        void loginSuccess(LoginMemberItem item);

        void thirdLoginSuccessful(LoginMemberItem item);

        void registerMiPushSuccess();

        void registerMiPushFailed();
    }


    public interface ILoginPresenter extends IPresenter{

        void  login(String userName, String passWord, String appVersion);

        void  registerPush(String memberId, String regId);

        /**
         * LoginPresenter URL-encodes nickName before sending it, so callers pass the plain
         * nickname.
         */
        void  thirdLogin(String type, String openId, String unionId,
                         String nickName, String portrait, String appVersion, String memberNo);
    }


}
