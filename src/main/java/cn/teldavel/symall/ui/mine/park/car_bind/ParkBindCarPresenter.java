/*
 * Sends the bind request for the bind-car screen. A load dialog is shown, the ParkServiceManager
 * call is subscribed to, and the dialog is cleared on completion or on error. Each response's
 * message is shown as a toast when it is not empty. A response that passes isSuccess makes the
 * view finish through bindCarSuccess; an error notifies the view of nothing.
 */
package cn.teldavel.symall.ui.mine.park.car_bind;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.ParkServiceManager;
import cn.teldavel.symall.utils.MyUtil;

import rx.Subscriber;
import rx.Subscription;

public class ParkBindCarPresenter extends BasePresenter<ParkBindCarContract.IParkBindCarView> implements ParkBindCarContract.IParkBindCarPresenter{

    private ParkServiceManager serviceManager = new ParkServiceManager();

    public ParkBindCarPresenter(FragmentActivity mActivity, ParkBindCarContract.IParkBindCarView mView) {
        super(mActivity, mView);
    }

    @Override
    public void bindCar(String memberId, String carNo) {
        MyUtil.showLoadDialog(mActivity);
        Subscription subscription = serviceManager.bindCar(memberId, carNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only clears the dialog: no toast is shown and the screen stays
                        // open, with the bind button still enabled for another try.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A response with an empty message shows no toast but still reaches
                        // the success check.
                        // The message is shown before the success check, so failures show it too.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            MyUtil.showToast(response.getMsg());
                        }
                        if (response.isSuccess(mActivity)) {
                            mView.bindCarSuccess();
                        }
                    }
                });
        // The subscription is handed to BasePresenter through addSubscribe instead of being kept
        // here.
        addSubscribe(subscription);
    }
}
