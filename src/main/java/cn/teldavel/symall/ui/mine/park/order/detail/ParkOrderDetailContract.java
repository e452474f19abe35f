/*
 * Pairs the view and presenter interfaces for the park order detail screen. The presenter fetches
 * a detail by member id and order id and hands the parsed result back to the view.
 */
package cn.teldavel.symall.ui.mine.park.order.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.park.order.detail.entity.ParkOrderDetailInfo;

public class ParkOrderDetailContract {

    public interface IParkOrderDetailPresenter extends IPresenter {
        void getParkCarOrderDetail(String smemberId, String carOrderId);
    }

    public interface IParkOrderDetailView extends IBaseView {
        void showParkOrderDetailInfo(ParkOrderDetailInfo orderDetailInfo);
    }
}
