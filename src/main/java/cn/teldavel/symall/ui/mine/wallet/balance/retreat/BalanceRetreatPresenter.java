/*
 * Runs the three member card refund requests through WalletServiceManager and reports back to the
 * view: the home query, the card check and the refund. Each call subscribes to an observable from
 * the manager and registers the subscription with addSubscribe. Responses are tested with
 * isSuccess. For the first two calls, the "item" entry of the result map is turned into JSON and
 * then into an entity for the view. The home query drives the page's loading, content and error
 * states, while the check and refund use a load dialog.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.retreat;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity.RetreatCheckResult;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity.RetreatHomeInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * Description:会员卡退款.
 **/

public class BalanceRetreatPresenter extends BasePresenter<BalanceRetreatContract.IBalanceRetreatView>
        implements BalanceRetreatContract.IBalanceRetreatPresenter {
    private WalletServiceManager manager;

    public BalanceRetreatPresenter(FragmentActivity activity, BalanceRetreatContract.IBalanceRetreatView view) {
        super(activity, view);

        // One manager per presenter, shared by all three requests.
        manager = new WalletServiceManager();
    }

    @Override
    public void getOneCardHome() {
        mView.showLoading();
        addSubscribe(manager.getOneCardHome()
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Shows content on completion even when onNext passed nothing to the view,
                        // for example on a failed isSuccess or an empty result map.
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(ApiResponse response) {
                        MyUtil.clearLoadDialog();
                        if (response.isSuccess(mActivity)) {
                            Map<String, Object> map = response.getResult();
                            if (map != null && map.size() > 0) {
                                // The "item" value is serialized back to a JSON string and parsed
                                // as RetreatHomeInfo; the view handles a null entity itself.
                                RetreatHomeInfo homeInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")),
                                        RetreatHomeInfo.class);

                                mView.showRetreatHomeInfo(homeInfo);
                            }
                        }
                    }
                }));
    }

    @Override
    public void checkOneCard(String cardNo, String captcha) {
        showLoadDialog();
        addSubscribe(manager.checkOneCard(cardNo,captcha)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check only closes the dialog, with no message, so the user can
                        // tap submit again.
                        clearLoadDialog();
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(ApiResponse response) {
                        MyUtil.clearLoadDialog();
                        if (response.isSuccess(mActivity)) {

                            Map<String, Object> map = response.getResult();
                            if (map != null && map.size() > 0) {
                                // Parsed the same way as the home data, but as RetreatCheckResult;
                                // a null value reaches the view, which then opens no dialog.
                                RetreatCheckResult checkResult = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map
                                        .get("item")), RetreatCheckResult.class);

                                mView.showRetreatCheckResult(checkResult);
                            }
                        }
                    }
                }));
    }

    @Override
    public void retreatOneCard(String cardNo, String captcha, String amount) {
        showLoadDialog();
        addSubscribe(manager.retreatOneCard(cardNo,captcha,amount)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // The toast tells the user to check the result later, because a network
                        // error does not show whether the refund went through.
                        MyUtil.showToast("网络异常,请稍后查询转入结果");
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(ApiResponse response) {
                        MyUtil.clearLoadDialog();
                        if (response.isSuccess(mActivity)) {
                            // The server message is shown only when non-empty; success is reported
                            // to the view either way.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                MyUtil.showToast(response.getMsg());
                            }
                            mView.retreatSuccess();
                        }
                    }
                }));
    }
}
