/*
 * Drives the lottery screen by sending requests through GroupMemberServiceManager and pushing the
 * results to the view. Each of the three requests reads the "item" entry of the response's result
 * map, turns it into JSON text, parses that text into an entity and hands the entity to the view.
 * Only getLotteryHome shows a loading state first, and all three call showContent when the stream
 * completes. Stream errors from loading and drawing go to the view's error state, while a claim
 * error only raises a toast.
 */
package cn.teldavel.symall.ui.group_member.lottery;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryInfo;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryResult;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotterySendResult;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class LotteryPresenter extends BasePresenter<LotteryContract.ILotteryView> implements LotteryContract.ILotteryPresenter {

    /**
     * Created in the constructor and shared by every request this presenter makes.
     */
    private GroupMemberServiceManager manager;

    public LotteryPresenter(FragmentActivity activity, LotteryContract.ILotteryView view) {
        super(activity, view);
        manager = new GroupMemberServiceManager();
    }

    @Override
    public void getLotteryHome() {
        mView.showLoading();

        addSubscribe(manager.getLotteryHome().subscribe(new Subscriber<ApiResponse>() {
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
                // If the response is not a success, or the result map is null or empty,
                // showLotteryInfo is never called and the screen keeps whatever state onCompleted
                // or onError sets.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // Writing the untyped map value out as JSON text and parsing it back lets
                        // FastJsonUtil fill the typed entity.
                        String temp = FastJsonUtil.toJSONString(result.get("item"));
                        LotteryInfo lotteryInfo = FastJsonUtil.toBean(temp, LotteryInfo.class);
                        mView.showLotteryInfo(lotteryInfo);
                    }
                }
            }
        }));
    }

    @Override
    public void drawLottery(String lotteryId) {
        // No showLoading here, unlike getLotteryHome, so the screen is not switched to its loading
        // state while the wheel turns.
        addSubscribe(manager.drawLottery(lotteryId).subscribe(new Subscriber<ApiResponse>() {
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
                // Uses the two-argument isSuccess with false, unlike the other two requests.
                if (apiResponse.isSuccess(mActivity, false)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        String temp = FastJsonUtil.toJSONString(result.get("item"));
                        LotteryResult lotteryResult = FastJsonUtil.toBean(temp, LotteryResult.class);
                        // The server message goes to the view unchanged, whether or not it is
                        // empty.
                        mView.showLotteryResult(lotteryResult, apiResponse.getMsg());
                    }
                }
            }
        }));
    }

    @Override
    public void sendLottery(long lotteryPrizeId, long lotteryRecordId) {
        addSubscribe(manager.sendLottery(lotteryPrizeId, lotteryRecordId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                // A stream error here only shows a toast; sendLotteryFailure is not called, so the
                // view learns only of responses that report failure.
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess(mActivity)) {
                    // A non-empty server message is shown as a toast before the result is parsed.
                    if (!TextUtils.isEmpty(apiResponse.getMsg()))
                        MyUtil.showToast(apiResponse.getMsg());
                    Map<String, Object> result = apiResponse.getResult();
                    // A successful response with a null or empty result map calls neither
                    // sendLotterySuccess nor sendLotteryFailure.
                    if (result != null && result.size() > 0) {
                        String temp = FastJsonUtil.toJSONString(result.get("item"));
                        LotterySendResult sendResult = FastJsonUtil.toBean(temp, LotterySendResult.class);
                        mView.sendLotterySuccess(sendResult);
                    }
                } else {
                    mView.sendLotteryFailure();
                }
            }
        }));
    }
}
