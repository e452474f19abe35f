/*
 * Declares both sides of the paged red-packet list: the view receives one page of items with a
 * flag saying whether another page exists, and the presenter requests one page for a member and
 * status.
 */
package cn.teldavel.symall.ui.mine.wallet.red_packet.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.red_packet.frg.entity.RedPacketItem;

import java.util.List;

public class RedPacketContract {
    public interface IRedPacketView extends IBaseView {
        void showRedPacketList(List<RedPacketItem> items, boolean hasNext);
    }

    public interface IRedPacketPresenter extends IPresenter {
        void getRedPacketList(String memberId, String status, int pageNo, boolean isShowLoading);
    }
}
