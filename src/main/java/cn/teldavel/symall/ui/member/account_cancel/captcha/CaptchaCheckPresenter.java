/*
 * Runs the two network steps of captcha-based cancellation: sending a captcha and verifying one.
 * Each step shows a loading dialog, registers its subscription through addSubscribe, and clears
 * the dialog from whichever callback arrives. Transport errors and unsuccessful responses both
 * reach the view through showError. A successful verification converts the result's "item" entry
 * into a CancelSuccessResult and hands it to the view.
 */
package cn.teldavel.symall.ui.member.account_cancel.captcha;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.account_cancel.AccountCancelServiceManager;
import cn.teldavel.symall.ui.member.account_cancel.captcha.entity.CancelSuccessResult;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class CaptchaCheckPresenter extends BasePresenter<CaptchaCheckContract.ICaptchaCheckView> implements CaptchaCheckContract.ICaptchaCheckPresenter{

    /**
     * Created with the presenter; member id and token are read inside the manager on each request.
     */
    private AccountCancelServiceManager manager = new AccountCancelServiceManager();

    public CaptchaCheckPresenter(FragmentActivity mContext, CaptchaCheckContract.ICaptchaCheckView mView) {
        super(mContext, mView);
    }

    @Override
    public void getCaptcha(String mobile) {
        // The dialog is cleared in onNext, onCompleted and onError, so it is closed on every way
        // the request can end.
        showLoadDialog();

        addSubscribe(manager.getCaptcha(mobile).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                // getMessage may be null; the view then shows its server_error string instead.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {

                clearLoadDialog();

                // An unsuccessful response shows the server's msg and stops, so the countdown is
                // not restarted.
                if(!response.isSuccess()){
                    mView.showError(response.getMsg());
                    return;
                }

                // A successful response with a non-empty msg does not restart the countdown.
                if(TextUtils.isEmpty(response.getMsg())){
                    mView.sendCaptchaSuccess();
                }

            }
        }));
    }

    @Override
    public void checkCancel(String captcha) {
        showLoadDialog();

        addSubscribe(manager.checkCancel(captcha).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {

                clearLoadDialog();

                if(!response.isSuccess()){
                    mView.showError(response.getMsg());
                    return;
                }

                Map<String, Object> result = response.getResult();

                // With a null or empty result nothing reaches the view: no navigation happens and
                // no error is shown.
                if(result != null && result.size() > 0){

                    // The untyped map value under "item" is turned into JSON and parsed back to
                    // get a typed CancelSuccessResult.
                    CancelSuccessResult cancelResult = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CancelSuccessResult.class);

                    mView.checkSuccess(cancelResult);
                }
            }
        }));
    }
}
