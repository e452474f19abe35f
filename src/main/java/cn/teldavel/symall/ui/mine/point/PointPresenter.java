/*
 * Fetches one page of point records through PointServiceManager and reports the outcome to the
 * view. It calls showLoading before subscribing and showPointRecord for a successful, non-empty
 * result. On completion it calls showContent and then loadMoreCompleted; on failure it calls
 * showError and then loadMoreError. The subscription is registered with addSubscribe.
 */
package cn.teldavel.symall.ui.mine.point;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.point.entity.PointRecord;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class PointPresenter extends BasePresenter<PointContract.IPointView> implements
        PointContract.IPointPresenter{
    private PointServiceManager pointServiceManager;

    public PointPresenter(FragmentActivity activity, PointContract.IPointView mView) {
        super(activity, mView);
        this.pointServiceManager = new PointServiceManager();
    }

    @Override
    public void getPointList(String memberId, String pageSize, String pageNo) {
        mView.showLoading();
        Subscription subscription = pointServiceManager.getPointList(memberId, pageSize, pageNo)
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
                // A response that fails isSuccess or has an empty result calls nothing on the view
                // here, so only onCompleted's showContent and loadMoreCompleted close the pending
                // indicators.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // The balance under "item" is re-serialised and parsed as a Double, then
                        // turned into display text by CommonUtil.parsePoint.
                        double myPoint = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result
                                .get("item")), Double.class);
                        //我的积分
                        String parsePoint = CommonUtil.parsePoint(myPoint);
                        //积分记录
                        List<PointRecord> items = FastJsonUtil.toList(FastJsonUtil
                                .toJSONString(result.get("items")), PointRecord.class);
                        // The unboxing cast throws if hasNext is missing or is not a Boolean.
                        boolean hasNext = (boolean) result.get("hasNext");
                        mView.showPointRecord(parsePoint, items, hasNext);
                    }
                }
            }
        });
        addSubscribe(subscription);
    }
}
