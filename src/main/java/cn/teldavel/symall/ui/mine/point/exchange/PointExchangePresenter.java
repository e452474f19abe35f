/*
 * Fetches exchange-list pages and performs point exchanges through PointServiceManager, turning
 * each response into calls on the view. For the list, the view first gets showLoading, then
 * showPointExchange from onNext when the response succeeds with a non-empty result. After that it
 * gets either showContent and loadMoreCompleted on completion, or showError and loadMoreError on
 * failure. An exchange shows a loading dialog while it runs and reports the new balance through
 * exchangePointSuccess.
 */
package cn.teldavel.symall.ui.mine.point.exchange;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.point.PointServiceManager;
import cn.teldavel.symall.ui.mine.point.exchange.entity.PointExchange;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PointExchangePresenter extends BasePresenter<PointExchangeContract.IPointExchangeView> implements PointExchangeContract.IPointExchangePresenter {

    private PointServiceManager pointServiceManager;

    public PointExchangePresenter(FragmentActivity mActivity, PointExchangeContract.IPointExchangeView mView) {
        super(mActivity, mView);
        pointServiceManager = new PointServiceManager();
    }

    @Override
    public void getPointExchangeList(String pageSize, String pageNo) {
        mView.showLoading();
        addSubscribe(pointServiceManager.getPointExchangeList(pageSize, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                        mView.loadMoreCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                        mView.loadMoreError();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A response that fails isSuccess or has an empty result delivers no page,
                        // so the view's flags are left for onCompleted to clear.
                        if (apiResponse.isSuccess(mActivity)) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0){
                                // "items" is serialized back to JSON text and parsed again, so the
                                // list elements become PointExchange objects whatever form the map
                                // held them in.
                                String strJson = FastJsonUtil.toJSONString(result.get("items"));
                                List<PointExchange> pointExchanges = FastJsonUtil.toList(strJson, PointExchange.class);
                                // The result must contain hasNext as a Boolean, since the value is
                                // cast and unboxed.
                                boolean hasNext = (Boolean) result.get("hasNext");
                                mView.showPointExchange(pointExchanges, hasNext);
                            }
                        }
                    }
                }));
    }

    @Override
    public void exchangePoint(String memberId, String couponId) {
        // The dialog is cleared in both onCompleted and onError, so it closes whether or not the
        // exchange succeeded.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(pointServiceManager.exchangePoint(memberId, couponId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed exchange only closes the dialog; the view is not told.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess(mActivity)) {
                            // The server's message is toasted before the result is read, so it
                            // appears even when the result is empty.
                            MyUtil.showToast(apiResponse.getMsg());
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0){
                                String strJson = FastJsonUtil.toJSONString(result.get("memberPoint")); //兑换后我的积分
                                // memberPoint is read as a double and formatted with
                                // CommonUtil.parsePoint, the same formatting PointRecordAdapter
                                // applies to point changes.
                                double myPoint = FastJsonUtil.toBean(strJson, Double.class);
                                String myPointStr = CommonUtil.parsePoint(myPoint);
                                mView.exchangePointSuccess(myPointStr);
                            }
                        }
                    }
                }));
    }
}
