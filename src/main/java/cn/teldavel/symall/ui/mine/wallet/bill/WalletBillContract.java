/*
 * Contract for the bill list: the view asks for a page by number, and gets back that page's bills
 * and whether more follow.
 */
package cn.teldavel.symall.ui.mine.wallet.bill;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class WalletBillContract {

    public interface IWalletBillPresenter extends IPresenter {
        void getBillList(int pageNo, boolean showToast);
    }
    public interface IWalletBillView extends IBaseView {
        void showBillList(List<WalletBill> data, boolean hasNext);
    }
}
