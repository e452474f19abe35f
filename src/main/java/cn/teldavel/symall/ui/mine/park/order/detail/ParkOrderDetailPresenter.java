/*
 * Loads one park order's detail through ParkServiceManager and drives the view's states. Each
 * request first shows loading. A successful response has its "item" entry parsed into
 * ParkOrderDetailInfo and passed to the view, and completion then shows content. A response that
 * is not a success, or a stream error, shows the error instead.
 */
package cn.teldavel.symall.ui.mine.park.order.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.ParkServiceManager;
import cn.teldavel.symall.ui.mine.park.order.detail.entity.ParkOrderDetailInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class ParkOrderDetailPresenter extends BasePresenter<ParkOrderDetailContract.IParkOrderDetailView>
        implements ParkOrderDetailContract.IParkOrderDetailPresenter {

    private ParkServiceManager serviceManager = new ParkServiceManager();

    public ParkOrderDetailPresenter(FragmentActivity mActivity, ParkOrderDetailContract.IParkOrderDetailView mView) {
        super(mActivity, mView);
    }

    @Override
    public void getParkCarOrderDetail(String smemberId, String carOrderId) {
        mView.showLoading();
        addSubscribe(serviceManager.getParkCarOrderDetail(smemberId, carOrderId)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when a response reports failure, so onCompleted does not replace the
                    // error view with content.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if(!failed){
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if(apiResponse.isSuccess(mActivity)){
                            Map<String, Object> result = apiResponse.getResult();
                            // A null or empty result shows no detail, yet completion still
                            // switches the view to content.
                            if(result == null || result.size() <= 0){
                                return;
                            }
                            // The map entry is written back to JSON and parsed again, which turns
                            // the untyped value into the typed entity.
                            ParkOrderDetailInfo orderDetailInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),
                                    ParkOrderDetailInfo.class);
                            mView.showParkOrderDetailInfo(orderDetailInfo);
                        }else{
                            failed = true;
                            mView.showError(apiResponse.getMsg());
                        }
                    }
                }));
    }
}
