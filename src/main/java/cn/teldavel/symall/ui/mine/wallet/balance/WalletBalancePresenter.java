/*
 * Fetches the balance screen's data from WalletServiceManager and passes the parsed results to the
 * view. The home request reports shortcuts from result.item.balanceQuick through
 * showBalanceFunctionList, and on completion it calls showContent, which the activity uses to
 * start the record list request. The list request reads hasNext and items from the result and
 * hands them to showBalanceList, with a load dialog around it. Each subscription is registered
 * with addSubscribe.
 */
package cn.teldavel.symall.ui.mine.wallet.balance;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.balance.entity.BalanceFunction;
import cn.teldavel.symall.ui.mine.wallet.balance.entity.BalanceItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class WalletBalancePresenter extends BasePresenter<WalletBalanceContract.IWalletBalanceView> implements WalletBalanceContract.IWalletBalancePresenter {

    private WalletServiceManager manager;

    public WalletBalancePresenter(FragmentActivity activity, WalletBalanceContract.IWalletBalanceView view) {
        super(activity, view);
        manager = new WalletServiceManager();
    }

    @Override
    public void getWalletBalanceHome(String memberId) {
        mView.showLoading();
        addSubscribe(manager.getWalletBalanceHome(memberId).subscribe(new Subscriber<ApiResponse>() {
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
                // A refused answer or an empty result sends nothing to the view; onCompleted still
                // follows, so the screen still leaves its loading state.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // The result must hold an "item" map with a "balanceQuick" entry, which is
                        // serialised back to JSON and parsed into BalanceFunction objects.
                        Object obj = result.get("item");
                        Map<String, Object> map = (Map<String, Object>) obj;
                        String jsonStr = FastJsonUtil.toJSONString(map.get("balanceQuick"));
                        List<BalanceFunction> functionList = FastJsonUtil.toList(jsonStr, BalanceFunction.class);
                        mView.showBalanceFunctionList(functionList);
                    }
                }
            }
        }));
    }

    @Override
    public void getWalletBalanceList(String memberId, int pageNo, boolean isLoadMore) {
        // A load-more relies on the refresh layout's own footer, while other calls show the load
        // dialog.
        if (!isLoadMore) {
            showLoadDialog();
        }
        addSubscribe(manager.getWalletBalanceList(memberId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // The dialog is cleared in onNext, onCompleted and onError alike, so each outcome
                // removes it.
                clearLoadDialog();
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // hasNext is cast and unboxed directly from the result, so the answer must
                        // carry it as a boolean.
                        boolean hasNext = (boolean) result.get("hasNext");
                        String jsonStr = FastJsonUtil.toJSONString(result.get("items"));
                        List<BalanceItem> itemList = FastJsonUtil.toList(jsonStr, BalanceItem.class);
                        mView.showBalanceList(itemList, hasNext);
                    }
                }
            }
        }));
    }
}
