/*
 * Pairs the view and presenter interfaces for the gift card list: the presenter loads pages and
 * recharges cards, then reports back through the view's two callbacks.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.gift_card.mine.frg.entity.GiftCardMineListItem;

import java.util.List;

/**
 * 我的礼品卡列表契约类
 */

public class GiftCardMineListContract {
    public interface IGiftCardMineListView extends IBaseView {

        /**
         * hasNext tells the view whether another page can be requested after this one.
         */
        void showGiftCardMineList(List<GiftCardMineListItem> items, boolean hasNext);

        void rechargeSuccess();
    }

    public interface IGiftCardMineListPresenter extends IPresenter {

        /**
         * 获取我的礼品卡列表
         * @param type 查询类型
         * @param pageNo 第几页
         */
        void getGiftCardMineList(String type, int pageNo);

        /**
         * 礼品卡充值
         */
        void giftCardMineRecharge(String receiveId);
    }
}
