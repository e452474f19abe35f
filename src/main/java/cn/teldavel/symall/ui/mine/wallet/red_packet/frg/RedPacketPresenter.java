/*
 * Loads one page of red packets and reports it to the list view. Each call shows loading, then
 * subscribes to WalletServiceManager's request, registering the subscription through addSubscribe.
 * A successful page reaches showRedPacketList and is followed by showContent on completion. An
 * unusable answer or a failed request reaches showError instead.
 */
package cn.teldavel.symall.ui.mine.wallet.red_packet.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.red_packet.frg.entity.RedPacketItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class RedPacketPresenter extends BasePresenter<RedPacketContract.IRedPacketView>
        implements RedPacketContract.IRedPacketPresenter {
    private WalletServiceManager manager;

    public RedPacketPresenter(FragmentActivity activity, RedPacketContract.IRedPacketView view) {
        super(activity, view);

        manager = new WalletServiceManager();
    }

    @Override
    public void getRedPacketList(String memberId, String status, int pageNo, boolean isShowLoading) {
        // Loading is requested before every fetch; the fragment ignores it once its content is
        // showing.
        mView.showLoading();
        addSubscribe(manager.getRedPacketList(memberId, status, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // A new Subscriber is created per call, so this flag covers a single request.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // Content is restored once the stream completes, after onNext has
                        // delivered the page, unless onNext sent the answer to showError.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under RxJava's contract onCompleted does not follow onError, so a failed
                        // request never reaches showContent.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // Only a successful, non-empty result reaches the list; any other
                        // answer goes to showError, as a failed request does.
                        if (apiResponse.isSuccess(mActivity)) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The result map holds generic JSON values, so the items are
                                // serialised back to JSON and parsed as a RedPacketItem list.
                                boolean hasNext = (Boolean) result.get("hasNext");
                                String itemsStr = FastJsonUtil.toJSONString(result.get("items"));
                                List<RedPacketItem> items = FastJsonUtil.toList(itemsStr, RedPacketItem.class);

                                mView.showRedPacketList(items, hasNext);
                                return;
                            }
                        }
                        // Set before showError so that the following onCompleted skips
                        // showContent.
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }
}
