/*
 * Defines the home screen's exchange: the presenter's getPointParadiseHome fetches the home data
 * and delivers it to the view's showIntegralParadiseHome.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity.IntegralParadiseHome;

public class IntegralParadiseContract {

    public interface IIntegralParadisePresenter extends IPresenter {

        void getPointParadiseHome();

    }

    public interface IntegralParadiseView extends IBaseView {

        void showIntegralParadiseHome(IntegralParadiseHome home);
    }
}
