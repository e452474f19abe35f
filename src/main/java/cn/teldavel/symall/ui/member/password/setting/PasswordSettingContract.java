/*
 * Pairs the password-setting view and presenter. setPassword on the presenter submits the member
 * ID with both password values, and the view learns of success through setPasswordSuccess.
 */
package cn.teldavel.symall.ui.member.password.setting;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class PasswordSettingContract {
    public interface IPasswordSettingView extends IBaseView {
        /**
         * 设置密码成功
         */
        void setPasswordSuccess();
    }

    public interface IPasswordSettingPresenter extends IPresenter {
        /**
         * 设置密码
         *
         * @param memberId        会员ID
         * @param password        密码
         * @param ensurePassword  确认密码
         */
        void setPassword(String memberId, String password, String ensurePassword);
    }
}
