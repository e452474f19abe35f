package cn.teldavel.symall.ui.mine.park.car_bind;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class ParkBindCarContract {

    public interface IParkBindCarView extends IBaseView {
        void bindCarSuccess();
    }

    public interface IParkBindCarPresenter extends IPresenter {
        /**
         * carNo is the full plate, including any energy suffix.
         */
        void bindCar(String memberId, String carNo);
    }
}
