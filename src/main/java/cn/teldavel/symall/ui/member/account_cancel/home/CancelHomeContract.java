/*
 * Declares the view and presenter interfaces of the cancellation home screen. Each presenter
 * method leads to one view callback: getCancelHome to showCancelHomeInfo, applyCancel to
 * showApplyCancelResult and getCaptcha to sendCaptchaSuccess. Failures go through the showError
 * method the view inherits from IBaseView.
 */
package cn.teldavel.symall.ui.member.account_cancel.home;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.member.account_cancel.home.entity.ApplyCancelResult;
import cn.teldavel.symall.ui.member.account_cancel.home.entity.CancelHomeInfo;

public class CancelHomeContract {

    public interface ICancelHomeView extends IBaseView {

        /**
         * 账号注销首页返回数据
         * */
        void showCancelHomeInfo(CancelHomeInfo info);

        /**
         * 申请注销返回结果
         * */
        void showApplyCancelResult(ApplyCancelResult cancelResult);

        /**
         * 发送验证码成功
         * */
        void sendCaptchaSuccess();
    }

    public interface ICancelHomePresenter extends IPresenter {

        /**
         * 注销首页信息
         * */
        void getCancelHome();

        /**
         * 申请注销
         * */
        void applyCancel();

        /**
         * 发送验证码
         * */
        void getCaptcha(String mobile);
    }
}
