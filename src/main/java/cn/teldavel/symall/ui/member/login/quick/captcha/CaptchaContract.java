/*
 * Pairs the captcha screen with its presenter. CaptchaPresenter runs the send, login and check
 * requests and reports each success back through the matching ICaptchaView method; failures go
 * through the base view's showError.
 */
package cn.teldavel.symall.ui.member.login.quick.captcha;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;

public class CaptchaContract {

  public interface ICaptchaView extends IBaseView {

    void getCaptchaSuccess();

    void loginSuccess(LoginMemberItem item);

    void checkCaptchaSuccess();
  }

  public interface ICaptchaPresenter extends IPresenter {

    void getCaptcha(String memberId, String mobile, String verifyType);

    void login(String mobile, String code, String deviceId);

    void checkCaptcha(String memberId, String mobile, String code);
  }
}
