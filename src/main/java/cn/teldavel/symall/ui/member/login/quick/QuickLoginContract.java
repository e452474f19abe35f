/*
 * Defines the contract between view and presenter for quick login. The presenter requests a code,
 * and the view reacts once the request succeeds.
 */
package cn.teldavel.symall.ui.member.login.quick;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

/**
 * 手机登录快捷
 */
public class QuickLoginContract {

    public interface IQuickLoginView extends IBaseView{
        void getCaptchaSuccess();
    }

    public interface IQuickLoginPresenter extends IPresenter{
        void getCaptcha(String memberId, String mobile, String verifyType);
    }
}
