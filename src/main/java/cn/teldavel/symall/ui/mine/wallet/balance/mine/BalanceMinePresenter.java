/*
 * Loads the balance center's header and paged list through WalletServiceManager and reports the
 * results to the view. Each answer's result entry is written back to JSON with FastJson and parsed
 * into the entity types before being passed on. Subscriptions are registered through addSubscribe.
 * A list page that arrives goes to showBalanceMineList and is followed by showContent on
 * completion. A refused or empty answer, or a stream error, goes to showError, and header failures
 * are silent.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.mine;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.entity.BalanceMine;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.entity.BalanceMineInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BalanceMinePresenter extends BasePresenter<BalanceMineContract.IBalanceMineView> implements BalanceMineContract.IBalanceMinePresenter {

    private WalletServiceManager manager = new WalletServiceManager();

    public BalanceMinePresenter(FragmentActivity activity, BalanceMineContract.IBalanceMineView view) {
        super(activity, view);
    }

    @Override
    public void getMineBalanceHome() {
        // Errors and completion are ignored, so a failed header request leaves the view unchanged.
        addSubscribe(manager.getMineBalanceHome().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    // An absent or empty result sends nothing, so whatever header is showing
                    // stays.
                    if (result != null && result.size() > 0) {
                        Object item = result.get("item");
                        // The "item" entry arrives as an untyped value, so it is serialized back
                        // to JSON and parsed as BalanceMineInfo.
                        BalanceMineInfo mineInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(item), BalanceMineInfo.class);
                        mView.showBalanceMineInfo(mineInfo);
                    }
                }
            }
        }));
    }

    @Override
    public void getMineBalanceList(int pageNo, boolean showDialog) {
        if (showDialog){
            showLoadDialog();
        }
        addSubscribe(manager.getMineBalanceList(pageNo).subscribe(new Subscriber<ApiResponse>() {
            // A new Subscriber is built for each request, so this flag starts false every time and
            // one page's failure never suppresses a later page's showContent.
            private boolean failed;

            @Override
            public void onCompleted() {
                // Closes the dialog opened when showDialog was true, and it is called on every
                // path that ends the request.
                clearLoadDialog();
                // A refused or empty answer went to showError in onNext instead.
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The flag is unboxed from the map, and a false value disables load-more
                        // in the view.
                        boolean hasNext = (Boolean) result.get("hasNext");
                        Object items = result.get("items");
                        List<BalanceMine> mineList = FastJsonUtil.toList(FastJsonUtil.toJSONString(items), BalanceMine.class);
                        mView.showBalanceMineList(mineList, hasNext);
                        return;
                    }
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        }));
    }
}
