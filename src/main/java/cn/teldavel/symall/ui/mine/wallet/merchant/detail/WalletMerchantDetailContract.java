/*
 * Defines the two sides of the merchant detail screen: the view receives the detail and favorite
 * results, and the presenter fetches the detail by code and adds or removes favorites by merchant
 * id.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

/**
 * @description 商家详情Contract
 */
public class WalletMerchantDetailContract {
  public interface IWalletMerchantDetailView extends IBaseView {
    void showMerchantDetail(MerchantDetail merchantDetail);

    void collectSuccess();

    void cancelCollectSuccess();
  }

  public interface IWalletMerchantDetailPresenter extends IPresenter {
    void getMerchantDetail(String code);

    void collect(String merchantId);

    void cancelCollect(String merchantId);
  }
}
