/*
 * Requests the parking home through ParkServiceManager and drives the view from the answer.
 * showLoading comes first. A success code brings the parsed info followed by showContent; a failed
 * code or a failed request brings showError. The subscription is handed to addSubscribe from
 * BasePresenter.
 */
package cn.teldavel.symall.ui.mine.park;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.entity.ParkHomeInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * <pre>
 *     desc   : 停车首页
 * </pre>
 */
public class ParkHomePresenter extends BasePresenter<ParkHomeContract.IParkHomeView>
        implements ParkHomeContract.IParkHomePresenter {

    private ParkServiceManager serviceManager;

    public ParkHomePresenter(FragmentActivity activity, ParkHomeContract.IParkHomeView view) {
        super(activity, view);
        serviceManager = new ParkServiceManager();
    }

    @Override
    public void getParkHome(String memberId, String lat, String lng) {
        mView.showLoading();
        addSubscribe(serviceManager.getParkHome(memberId, lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when the server reports a failure, so onCompleted does not call
                    // showContent on top of the error view just shown.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here without onCompleted, so showError is the last
                        // call the view gets.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if(apiResponse.isSuccess(mActivity)) {
                            Map<String, Object> result = apiResponse.getResult();
                            // A null or empty result is not an error: nothing is shown, and
                            // onCompleted then calls showContent.
                            if(result==null || result.size()<=0) {
                                return;
                            }
                            // The untyped item value is written back to JSON and read as
                            // ParkHomeInfo, which turns it into the typed bean.
                            ParkHomeInfo homeInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(
                                    result.get("item")), ParkHomeInfo.class);
                            mView.showParkHomeInfo(homeInfo);
                        } else {
                            failed = true;
                            mView.showError(apiResponse.getMsg());
                        }
                    }
                }));
    }
}
