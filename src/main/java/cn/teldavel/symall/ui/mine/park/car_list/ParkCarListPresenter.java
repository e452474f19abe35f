/*
 * Runs the two car-list requests through ParkServiceManager and turns each ApiResponse into calls
 * on the view. Each subscription is handed to addSubscribe. Results arrive through an RxJava
 * Subscriber: onNext handles the response, and exactly one of onCompleted or onError ends the
 * stream.
 */
package cn.teldavel.symall.ui.mine.park.car_list;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.ParkServiceManager;
import cn.teldavel.symall.ui.mine.park.car_list.entity.BindCar;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ParkCarListPresenter extends BasePresenter<ParkCarListContract.IParkCarListView>
        implements ParkCarListContract.IParkCarListPresenter {

    private ParkServiceManager serviceManager = new ParkServiceManager();

    public ParkCarListPresenter(FragmentActivity activity, ParkCarListContract.IParkCarListView view) {
        super(activity, view);
    }

    @Override
    public void getBindCarList(String syMemberId) {
        // Loading shows before subscribing, and the view leaves that state again through
        // showContent or showError.
        mView.showLoading();
        addSubscribe(serviceManager.getBindCarList(syMemberId)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when the server answers but reports failure, so onCompleted keeps the
                    // error view instead of replacing it with content.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        // onError arrives instead of onCompleted, so nothing replaces this error
                        // view afterwards and failed needs no update.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess(mActivity)) {
                            Map<String, Object> resultMap = apiResponse.getResult();
                            // A success with no result map returns without calling
                            // showBindCarList. onCompleted then shows content and ends any pending
                            // refresh as failed.
                            if (resultMap == null || resultMap.size() <= 0) {
                                return;
                            }
                            // The items value is written back to JSON and parsed as a list of
                            // BindCar, so its element fields must match BindCar's.
                            String result = FastJsonUtil.toJSONString(resultMap.get("items"));
                            List<BindCar> list = FastJsonUtil.toList(result, BindCar.class);
                            mView.showBindCarList(list);
                        } else {
                            failed = true;
                            mView.showError(apiResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void unbindCar(String syMemberId, long carId) {
        // Unbinding uses the load dialog rather than the view's loading state, so the car list
        // stays on screen during the request.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.unbindCar(syMemberId, carId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (TextUtils.isEmpty(apiResponse.getMsg())) {
                            return;
                        }
                        // The message is toasted on success and on failure alike. A success also
                        // calls unbindCarSuccess, which reloads the list.
                        MyUtil.showToast(apiResponse.getMsg());
                        if (apiResponse.isSuccess(mActivity)) {
                            mView.unbindCarSuccess();
                        }
                    }
                }));
    }
}
