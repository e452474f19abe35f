/*
 * Loads one recharge order's detail through WalletServiceManager and drives the view with it. It
 * shows loading at once, and on a successful response converts the result's "item" entry into a
 * RechargeDetailInfo and hands it over. It switches to content on completion and shows the error
 * message on failure. The subscription is registered through the base presenter's addSubscribe.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.recharge.detail.entity.RechargeDetailInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class WalletRechargeDetailPresenter extends BasePresenter<WalletRechargeDetailContract.IRechargeDetailView> implements
        WalletRechargeDetailContract.IRechargeDetailPresenter {

    private WalletServiceManager manager;

    public WalletRechargeDetailPresenter(FragmentActivity mActivity, WalletRechargeDetailContract.IRechargeDetailView mView) {
        super(mActivity, mView);
        manager = new WalletServiceManager();
    }

    @Override
    public void rechargeDetail(String memberId, String orderSn) {
        // Called before subscribing, so the loading state appears even when the response arrives
        // quickly.
        mView.showLoading();
        addSubscribe(manager.rechargeDetail(memberId, orderSn)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A response that is not successful produces no detail and no error call,
                        // yet onCompleted still switches to content.
                        if (apiResponse.isSuccess(mActivity)) {
                            Map<String, Object> result = apiResponse.getResult();
                            // A missing or empty result map is skipped in the same way.
                            if (result != null && result.size() > 0) {
                                // Turns the generic "item" value into JSON text and parses that
                                // into the typed bean, instead of reading the map's fields one by
                                // one.
                                RechargeDetailInfo rechargeDetailInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),
                                        RechargeDetailInfo.class);
                                mView.showRechargeDetailInfo(rechargeDetailInfo);
                            }
                        }
                    }
                }));
    }
}
