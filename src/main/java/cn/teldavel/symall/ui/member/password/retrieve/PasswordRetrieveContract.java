/*
 * Pairs the password-retrieval view and presenter. getMobile on the presenter starts a username
 * lookup, and the view receives the result through showRetrieveItem.
 */
package cn.teldavel.symall.ui.member.password.retrieve;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class PasswordRetrieveContract {
    public interface IPasswordRetrieveView extends IBaseView {
        /**
         * 显示找回item
         *
         * @param item RetrieveItem
         */
        void showRetrieveItem(RetrieveItem item);
    }

    public interface IPasswordRetrievePresenter extends IPresenter {
        /**
         * 获取手机号
         *
         * @param username 用户名
         */
        void getMobile(String username);
    }
}
