/*
 * Sends scanned text to the server and hands the classified result to the capture view.
 * getScanResult shows the loading dialog, subscribes to CaptureServiceManager's observable and
 * passes the subscription to addSubscribe. Completion and error both close the dialog. Only a
 * successful response with a non-empty item map reaches scanSuccessful.
 */
package cn.teldavel.symall.scan;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class CapturePresenter extends BasePresenter<CaptureContract.ICaptureView> implements CaptureContract.ICapturePresenter{

    private CaptureServiceManager captureServiceManager = new CaptureServiceManager();

    public CapturePresenter(FragmentActivity activity, CaptureContract.ICaptureView captureView) {
        super(activity, captureView);
    }

    @Override
    public void getScanResult(String deviceId, String scanWord) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(captureServiceManager.getScanResult(deviceId, scanWord)
                .subscribe(new Subscriber<ApiResponse>() {

                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the dialog: nothing is shown to the user and the
                        // view is not called.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // isSuccess needs the activity. An unsuccessful response stops here
                        // without calling the view.
                        if (apiResponse.isSuccess(mActivity)) {
                            if (!TextUtils.isEmpty(apiResponse.getMsg())) {
                                MyUtil.showToast(apiResponse.getMsg());
                            }
                            Map<String, Object> resultData = apiResponse.getResult();
                            if (resultData != null && resultData.size() > 0) {
                                Map item = (Map<String, Object>) resultData.get("item");
                                if(item != null && item.size() > 0){
                                    // A missing key becomes null rather than the string "null";
                                    // any other value is passed on as its toString().
                                    String scanType = item.get("scanType") != null ? item.get("scanType").toString() : null;
                                    String scanResult = item.get("scanResult") != null ? item.get("scanResult").toString() : null;

                                    mView.scanSuccessful(scanType, scanResult);
                                }
                            }
                        }
                    }
                }));
    }
}
