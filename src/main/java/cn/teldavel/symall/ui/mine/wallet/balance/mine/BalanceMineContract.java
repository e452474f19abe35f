/*
 * Pairs the balance center's view and presenter interfaces. The presenter's two requests answer
 * through showBalanceMineInfo for the header and showBalanceMineList for one page of rows, where
 * hasNext tells the view whether another page exists.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.mine;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.entity.BalanceMine;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.entity.BalanceMineInfo;

import java.util.List;

public class BalanceMineContract {

    public interface IBalanceMineView extends IBaseView {
        void showBalanceMineInfo(BalanceMineInfo mineInfo);
        void showBalanceMineList(List<BalanceMine> mineList,boolean hasNext);
    }

    public interface IBalanceMinePresenter extends IPresenter {
        void getMineBalanceHome();
        void getMineBalanceList(int pageNo,boolean showDialog);
    }
}
