/*
 * Loads the stored-value card summary and moves card value into the wallet balance, on behalf of
 * the transfer screen. Each public method shows a loading dialog, subscribes to a request from the
 * shared WalletServiceManager, and hands the Subscription to the base presenter through
 * addSubscribe. Every callback clears the dialog. Results go back to the view only when the
 * response passes isSuccess.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.transfer_to_balance;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCard;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class TransferToBalancePresenter extends BasePresenter<TransferToBalanceContract.ITransferToBalanceView> implements TransferToBalanceContract.ITransferToBalancePresenter {

    /**
     * Created once in the constructor, so both requests share one manager for the presenter's
     * lifetime.
     */
    private WalletServiceManager manager;

    public TransferToBalancePresenter(FragmentActivity activity, TransferToBalanceContract.ITransferToBalanceView view) {
        super(activity, view);
        manager = new WalletServiceManager();
    }

    @Override
    public void getHomeData() {
        showLoadDialog();
        Subscription subscription = manager.getStoreValueCardHome()
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess(mActivity)) {
                            Map<String, Object> result = apiResponse.getResult();
                            // A null or empty result leaves the view unchanged and shows no
                            // message.
                            if (result != null && result.size() > 0) {
                                // Serializing the "item" entry and parsing it back turns the
                                // generic map value into a typed StoreValueCard.
                                String json = FastJsonUtil.toJSONString(result.get("item"));
                                StoreValueCard entity = FastJsonUtil.toBean(json, StoreValueCard.class);
                                mView.showHomeData(entity);
                            }
                        }
                    }
                });
        // Passes the subscription to the base presenter through addSubscribe.
        addSubscribe(subscription);
    }

    @Override
    public void transferIntoBalance(String cardNo, String amount, String password) {
        showLoadDialog();
        Subscription subscription = manager.transferStoreValueCardIntoBalance(cardNo, amount, password)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // Unlike getHomeData, which ignores errors silently, a failed transfer
                        // request shows a fixed toast.
                        MyUtil.showToast("网络异常,请稍后查询转入结果");
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess(mActivity)) {
                            String msg = apiResponse.getMsg();
                            // TextUtils.isEmpty is true for both null and "", so either case falls
                            // back to the fixed text instead of the server's message.
                            MyUtil.showToast(TextUtils.isEmpty(msg) ? "转入成功!" : msg);
                            // Reached only when isSuccess passes, so a rejected transfer never
                            // triggers the view's success handling.
                            mView.showTransferSuccess();
                        }
                    }
                });
        addSubscribe(subscription);
    }
}
