/*
 * Declares the two sides of the transfer screen: the view receives card data and a success signal,
 * and the presenter loads card data and submits transfers.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.transfer_to_balance;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCard;

public class TransferToBalanceContract {

    public interface ITransferToBalanceView extends IBaseView {

        void showHomeData(StoreValueCard data);

        void showTransferSuccess();
    }

    public interface ITransferToBalancePresenter extends IPresenter {

        void getHomeData();

        void transferIntoBalance(String cardNo, String amount, String password);
    }
}
