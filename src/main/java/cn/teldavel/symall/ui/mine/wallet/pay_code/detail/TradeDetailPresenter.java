/*
 * Loads one trade's detail for TradeDetailActivity. It puts the view into loading and requests the
 * trade from a WalletServiceManager. The "item" entry of a successful result is parsed into a
 * TradeDetailInfo and passed to showTradeDetailInfo.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.entity.TradeDetailInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class TradeDetailPresenter extends BasePresenter<TradeDetailContract.ITradeDetailView> implements TradeDetailContract.ITradeDetailPresenter{

    private WalletServiceManager manager = new WalletServiceManager();

    public TradeDetailPresenter(FragmentActivity activity,TradeDetailContract.ITradeDetailView view){
        super(activity, view);
    }

    @Override
    public void getTradeDetail(String memberId, String tradeNo) {
        mView .showLoading();
        addSubscribe(manager .tradeDetail(memberId, tradeNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // On a normal end Rx calls this after onNext, so the content state follows
                    // whatever onNext showed.
                    @Override
                    public void onCompleted() {
                        // 请求完成
                        mView .showContent();
                    }

                    // A transport error ends the stream here instead of in onCompleted, so the
                    // activity shows its retry view.
                    @Override
                    public void onError(Throwable e) {
                        // 请求失败
                        mView .showError(e .getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // Only a successful answer with a non-empty result reaches
                        // showTradeDetailInfo. Its item value is written back to JSON and parsed
                        // as a TradeDetailInfo.
                        if (response .isSuccess(mActivity)){
                            Map<String,Object> responseMap = response .getResult();
                            if (responseMap != null && responseMap.size()>0){
                                String item = FastJsonUtil.toJSONString(responseMap .get("item"));
                                TradeDetailInfo tradeDetailInfo =
                                        FastJsonUtil .toBean(item,TradeDetailInfo.class);
                                mView .showTradeDetailInfo(tradeDetailInfo);
                            }
                        }
                    }
                }));
    }
}
