/*
 * Loads one activity's registration detail and submits enrollment for it through
 * TimeSquareServiceManager. The detail load drives the view through loading, content and error
 * states. It uses a per-request failed flag so that onCompleted does not overwrite a reported
 * error. Enrollment instead shows a load dialog, toasts a message on success and then tells the
 * view through registerSuccess.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.entity.RegistrationDetail;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class RegistrationDetailPresenter extends BasePresenter<RegistrationDetailContract.IRegistrationDetailView> implements RegistrationDetailContract.IRegistrationDetailPresenter {
    private TimeSquareServiceManager manager;

    public RegistrationDetailPresenter(FragmentActivity activity, RegistrationDetailContract.IRegistrationDetailView iRegistrationDetailView) {
        super(activity, iRegistrationDetailView);
        manager = new TimeSquareServiceManager();
    }

    @Override
    public void getTimeSquareRegistrationDetail(String activityId) {
        mView.showLoading();
        addSubscribe(manager.getTimeSquareRegistrationDetail(activityId)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set before showError in onNext, and RxJava skips onCompleted after onError,
                    // so only onNext needs to set it.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A failed response or an empty result goes to showError, as a failed
                        // request does.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            if (map != null && map.size() > 0) {
                                // The item entry is serialized back to a JSON string and parsed
                                // with FastJson into RegistrationDetail, and other keys in the
                                // result are ignored.
                                String jsonStr = FastJsonUtil.toJSONString(map.get("item"));
                                RegistrationDetail detail = FastJsonUtil.toBean(jsonStr, RegistrationDetail.class);
                                mView.showRegistrationDetail(detail);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }

    @Override
    public void register(String activityId) {
        // Uses the base presenter's load dialog rather than the view's loading state, and the
        // dismissals below pair with this call.
        showLoadDialog();
        addSubscribe(manager.register(activityId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Each terminal callback dismisses the dialog, so it closes whether the
                        // request ends with a value, completion or error.
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            // A success with an empty or null message falls back to the fixed
                            // congratulation text, and any server message replaces it.
                            if (TextUtils.isEmpty(apiResponse.getMsg()))
                                MyUtil.showToast("恭喜您,报名成功!");
                            else {
                                MyUtil.showToast(apiResponse.getMsg());
                            }

                            // Signalled only for a success response, after the toast.
                            mView.registerSuccess();
                        }
                    }
                }));
    }
}
