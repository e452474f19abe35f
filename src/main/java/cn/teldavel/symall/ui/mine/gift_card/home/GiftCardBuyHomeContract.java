/*
 * Pairs the buy-home view and presenter interfaces: the presenter's fetch call ends in showData on
 * the view.
 */
package cn.teldavel.symall.ui.mine.gift_card.home;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.gift_card.home.entity.GiftCardBuyHomeInfo;

public class GiftCardBuyHomeContract {

    //V视图
    public interface IGiftCardBuyHomeView extends IBaseView {

        //展示首页数据
        void showData(GiftCardBuyHomeInfo homeInfo);
    }

    //P业务逻辑处理类
    public interface IGiftCardBuyHomePresenter extends IPresenter {

        //购买礼品卡-首页
        void getGiftCardBuyHome();
    }
}
