/*
 * Pairs the view and presenter interfaces of the registration detail screen: the presenter loads a
 * detail and submits an enrollment by activityId, and the view receives either the detail or a
 * success signal.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationDetail;

public class RegistrationDetailContract {
    public interface IRegistrationDetailView extends IBaseView {
        void showRegistrationDetail(RegistrationDetail item);

        void registerSuccess();
    }

    public interface IRegistrationDetailPresenter extends IPresenter {
        void getTimeSquareRegistrationDetail(String activityId);

        void register(String activityId);
    }

}
