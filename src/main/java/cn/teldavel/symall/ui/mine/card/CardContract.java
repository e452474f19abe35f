/*
 * Pairs the card screen's presenter with its view: the presenter loads the member's virtual cards
 * or sets a default card, and hands parsed card info and card lists back through the view
 * callbacks.
 */
package cn.teldavel.symall.ui.mine.card;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.card.entity.CardInfo;
import cn.teldavel.symall.ui.mine.card.entity.VirtualCardInfo;

import java.util.List;

public class CardContract {

    public interface ICardPresenter extends IPresenter {
        void getVirtualCardList(String memberId, String token);
        void setDefaultCard(String memberId, String token, String cardId);
    }

    public interface ICardView extends IBaseView {
        void showCardInfo(CardInfo cardInfo);
        void showVirtualCardInfoList(List<VirtualCardInfo> virtualCardInfoList);
        void setDefaultCardSuccessful(List<VirtualCardInfo> itemBeanList);
    }
}
