/*
 * Pairs the view and presenter interfaces for the user's own registrations list, which is loaded
 * page by page.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.mine;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.entity.RegistrationMineItem;

import java.util.List;

public class RegistrationMineContract {

    public interface IRegistrationMineView extends IBaseView {
        /**
         * hasNext tells the view whether another page can be requested.
         */
        void showRegistrationMineList(List<RegistrationMineItem> list, boolean hasNext);
    }

    public interface IRegistrationMinePresenter extends IPresenter {
        void getMineRegistration(int pageNo);
    }
}
