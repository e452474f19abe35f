/*
 * Pairs the balance screen's view and presenter interfaces. The presenter fetches home data and
 * paged record data for a member id. The view receives the parsed shortcut functions and record
 * pages, with hasNext saying whether more pages exist.
 */
package cn.teldavel.symall.ui.mine.wallet.balance;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.balance.entity.BalanceFunction;
import cn.teldavel.symall.ui.mine.wallet.balance.entity.BalanceItem;

import java.util.List;

public class WalletBalanceContract {

    public interface IWalletBalanceView extends IBaseView {
        void showBalanceFunctionList(List<BalanceFunction> functionList);

        void showBalanceList(List<BalanceItem> itemList, boolean hasNext);
    }

    public interface IWalletBalancePresenter extends IPresenter {
        void getWalletBalanceHome(String memberId);

        void getWalletBalanceList(String memberId, int pageNo, boolean isLoadMore);
    }
}
