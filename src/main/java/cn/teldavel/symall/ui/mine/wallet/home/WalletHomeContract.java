/*
 * Pairs the wallet home presenter's requests with the view callbacks that deliver their results.
 * The presenter fetches the home info, fetches pages of merchants and cancels a favorite. The view
 * receives the info, each page with a has-next flag, a failure signal, or a success signal.
 */
package cn.teldavel.symall.ui.mine.wallet.home;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeInfo;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeMerchant;

import java.util.List;

public class WalletHomeContract {

    public interface IWalletHomePresenter extends IPresenter {
        void getWalletHome();

        void getMerchantList(String latitude, String longitude, int page, boolean showLoading);

        void cancelCollect(String id);
    }

    public interface IWalletHomeView extends IBaseView {
        void showWalletHomeInfo(WalletHomeInfo info);

        void showMerchantList(List<WalletHomeMerchant> list, boolean hasNext);

        void showMerchantListFailed();

        void cancelCollectSuccess();
    }
}
