/*
 * Defines the two sides of the nearby-lot screen: the view receives the parsed lot list, and the
 * presenter fetches lots for a latitude and longitude passed as strings.
 */
package cn.teldavel.symall.ui.mine.park.navigation;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.park.navigation.entity.ParkLot;

import java.util.List;

public class ParkNavigationContract {

    public interface IParkNavigationView extends IBaseView{

        void showLotList(List<ParkLot> items);

    }

    public interface IParkNavigationPresenter extends IPresenter {

        void getLotList(String lat, String lng);

    }

}
