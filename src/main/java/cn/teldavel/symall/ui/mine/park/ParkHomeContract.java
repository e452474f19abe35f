/*
 * Pairs the parking home view, which is handed a parsed ParkHomeInfo, with the presenter that
 * requests it for a member id and a latitude and longitude.
 */
package cn.teldavel.symall.ui.mine.park;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.park.entity.ParkHomeInfo;

/**
 * <pre>
 *     desc   : 停车首页
 * </pre>
 */
public class ParkHomeContract {

    //停车首页
    public interface IParkHomeView extends IBaseView {
        /**
         * ParkHomeActivity accepts null here and then leaves its lists unchanged.
         */
        void showParkHomeInfo(ParkHomeInfo homeInfo);
    }

    public interface IParkHomePresenter extends IPresenter {
        void getParkHome(String memberId, String lat, String lng);
    }

}
