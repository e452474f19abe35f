/*
 * Pairs the presenter request for the user's gift card categories with the view callback that
 * receives the parsed category list.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.gift_card.mine.entity.GiftCardMineCategory;

import java.util.List;

public class GiftCardMineContract {

  public interface IGiftCardMinePresenter extends IPresenter {

    void getGiftCardMineHome();
  }

  public interface IGiftCardMineView extends IBaseView {

    void showMineCategory(List<GiftCardMineCategory> mineCategoryList);
  }
}
