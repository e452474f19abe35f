/*
 * Pairs the merchant-list screen's view callbacks with the presenter requests that drive them:
 * list paging, the collect and cancel-collect actions, and loading the filter options.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.merchant.list.entity.MerchantListFilter;
import cn.teldavel.symall.ui.mine.wallet.merchant.list.entity.WalletMerchant;

import java.util.List;

/**
 * @desc : 商户列表
 */
public class WalletMerchantListContract {

    public interface IWalletMerchantListView extends IBaseView {

        /**
         * hasNext tells the view whether another page can be requested.
         */
        void showMerchantList(List<WalletMerchant> merchantList, boolean hasNext);

        void showMerchantListFailed();

        void collectSuccess();

        void cancelCollectSuccess();

        void showMerchantListFilter(MerchantListFilter filter);

    }

    public interface IWalletMerchantListPresenter extends IPresenter {

        /**
         * All text arguments and page go to the service call unchanged; progress only decides
         * whether the presenter shows its load dialog.
         */
        void getMerchantList(String category, String order, String cond, String keyword, String latitude, String longitude, int page, boolean progress);

        void collect(String merchantId);

        void cancelCollect(String merchantId);

        void getMerchantListFilter();
    }
}
