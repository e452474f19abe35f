/*
 * Pairs the list screen's view contract, which takes one page of records plus a has-next flag,
 * with the presenter contract that fetches a page for a member id.
 */
package cn.teldavel.symall.ui.mine.park.order.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.park.order.list.entity.ParkPayRecord;

import java.util.List;

public class ParkOrderListContract {

    public interface IParkOrderListView extends IBaseView {

        void showParkCarOrderList(List<ParkPayRecord> records, boolean hasNext);

    }

    public interface IParkOrderListPresenter extends IPresenter {

        void getParkCarOrderList(String memberId, int pageNo);

    }

}
