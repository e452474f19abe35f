/*
 * Pairs the gift card detail screen's view with its presenter: the presenter loads the detail and
 * runs the recharge for a receive id, and the view receives the data through showData and the
 * recharge outcome through rechargeSuccess.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class GiftCardMineDetailContract {
    public interface IGiftCardMineDetailView extends IBaseView {
        void showData(GiftCardMineDetail data);

        void rechargeSuccess();
    }

    public interface IGiftCardMineDetailPresenter extends IPresenter {
        void getGiftCardMineDetail(String receiveId);

        void giftCardMineRecharge(String receiveId);
    }
}
