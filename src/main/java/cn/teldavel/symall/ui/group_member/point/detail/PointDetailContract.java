/*
 * Lists the card detail screen's requests, which load or unbind by card number, and the view
 * callbacks showCardItem and unBindSuccess that report their results.
 */
package cn.teldavel.symall.ui.group_member.point.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.point.detail.entity.CardItem;

public class PointDetailContract {
    public interface IPointDetailView extends IBaseView{
        void showCardItem(CardItem item);

        void unBindSuccess();
    }
    public interface IPointDetailPresenter extends IPresenter{
        void getCardDetail(String cardNo);

        void unBindCard(String cardNo);
    }

}
