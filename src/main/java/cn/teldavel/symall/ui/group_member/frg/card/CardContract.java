/*
 * Declares the view and presenter contracts for the member-card screen: the presenter loads the
 * card list and runs the real-name check, and it reports back through the view's two callbacks.
 */
package cn.teldavel.symall.ui.group_member.frg.card;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.frg.card.entity.CardItem;

import java.util.List;

public class CardContract {
    public interface ICardView extends IBaseView {
        // 显示会员卡列表
        void showCardList(List<CardItem> cardList);

        // 是否实名认证
        void isCertified(boolean isCertified);
    }

    public interface ICardPresenter extends IPresenter {
        // 会员卡列表
        void getCardList();

        // 检查实名认证
        void checkAutonym();
    }
}
