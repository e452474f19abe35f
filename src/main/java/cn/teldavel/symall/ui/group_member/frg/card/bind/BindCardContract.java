/*
 * Pairs the presenter requests (request a captcha for a card number; bind with a card number,
 * phone and captcha) with the view callbacks invoked when each of them succeeds.
 */
package cn.teldavel.symall.ui.group_member.frg.card.bind;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class BindCardContract {
    public interface IBindCardPresenter extends IPresenter{
        void getCaptcha(String cardNo);

        void bindCard(String cardNo, String phone, String captcha);
    }
    public interface IBindCardView extends IBaseView{
        void getCaptchaSuccessful();

        void bindCardSuccess();
    }
}
