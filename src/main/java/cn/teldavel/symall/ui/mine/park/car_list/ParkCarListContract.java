/*
 * Pairs the car-list view callbacks with the presenter requests. The activity calls getBindCarList
 * and unbindCar, and the presenter answers through showBindCarList and unbindCarSuccess, plus the
 * loading, content and error methods inherited through IBaseView.
 */
package cn.teldavel.symall.ui.mine.park.car_list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.park.car_list.entity.BindCar;

import java.util.List;

public class ParkCarListContract {
    public interface IParkCarListView extends IBaseView {

        void showBindCarList(List<BindCar> carList);

        void unbindCarSuccess();
    }

    public interface IParkCarListPresenter extends IPresenter {

        /**
         * 获取绑定车辆列表
         */
        void getBindCarList(String syMemberId);

        /**
         * 解绑车辆
         *
         * @param syMemberId 用户ID
         * @param carId      车辆ID
         */
        void unbindCar(String syMemberId, long carId);

    }
}
