package cn.teldavel.symall.ui.member.account_cancel.captcha;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.member.account_cancel.captcha.entity.CancelSuccessResult;

/**
 * Groups the view and presenter contracts for the captcha check screen.
 */
public class CaptchaCheckContract {
    /**
     * Failed responses and errors reach the view through showError with their message.
     */
    public interface ICaptchaCheckView extends IBaseView{
        /**
         * 发送验证码成功
         */
        void sendCaptchaSuccess();

        /**
         * 校验成功
         */
        void checkSuccess(CancelSuccessResult cancelSuccessResult);
    }

    public interface ICaptchaCheckPresenter extends IPresenter {

        /**
         * 获取验证码
         */
        void getCaptcha(String mobile);

        /**
         * 验证信息
         */
        void checkCancel(String captcha);
    }
}
