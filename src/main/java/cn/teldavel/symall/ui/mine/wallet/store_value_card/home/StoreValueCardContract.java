/*
 * Declares the pair the home screen uses: the view receives parsed card data through showHomeData,
 * and the presenter's getHomeData loads it, optionally with a loading page.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.home;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

/**
 * 储值卡主页contract
 */

public class StoreValueCardContract {

    public interface IStoreValueCardView extends IBaseView {

        void showHomeData(StoreValueCard storeValueCard);
    }

    public interface IStoreValueCardPresenter extends IPresenter {

        void getHomeData(boolean isShowLoading);
    }

}
