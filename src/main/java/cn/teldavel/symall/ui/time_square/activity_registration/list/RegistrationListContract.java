/*
 * Pairs the list screen's view and presenter interfaces. The two view methods receive the results
 * of the two presenter requests: getRegistrationHome feeds showRegistrationHome, and
 * getRegistrationList feeds showRegistrationList. The hasNext value tells the view whether to keep
 * offering load-more.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.JoinActivityInfo;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.RegistrationInfo;

import java.util.List;

public class RegistrationListContract {

    public interface IRegistrationListView extends IBaseView {
        void showRegistrationHome(JoinActivityInfo activityInfo);

        void showRegistrationList(List<RegistrationInfo> activityList, boolean hasNext);
    }

    public interface IRegistrationListPresenter extends IPresenter {
        void getRegistrationHome(String code);

        void getRegistrationList(String code, int pageNo);
    }
}
