/*
 * Pairs the view and presenter interfaces for the save-money index screen. The presenter loads the
 * index, buys a card by product id and claims a coupon by id. It reports each success back through
 * the matching view callback.
 */
package cn.teldavel.symall.ui.mine.save_money.index;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.save_money.index.entity.PurchaseCardResult;

public class SaveMoneyIndexContract {

    public interface ISaveMoneyIndexView extends IBaseView {
        void showIndex(SaveMoneyIndex index);

        void purchaseCardSuccess(PurchaseCardResult result);

        void receiveSuccess();
    }

    public interface ISaveMoneyIndexPresenter extends IPresenter {
        void getIndex();

        void purchaseCard(long productId);

        void receiveCoupon(long couponId);
    }
}
