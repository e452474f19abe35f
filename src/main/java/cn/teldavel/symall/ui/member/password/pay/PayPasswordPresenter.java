/*
 * Sends the screen's three pay-password requests through MemberServiceManager and turns each
 * response into a view callback. Each subscription is registered with addSubscribe. The status
 * check uses the screen's progress layout, while verification and submit use a load dialog that is
 * cleared on both completion and error.
 */
package cn.teldavel.symall.ui.member.password.pay;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class PayPasswordPresenter extends BasePresenter<PayPasswordContract.IPayPasswordView> implements PayPasswordContract.IPayPasswordPresenter {

	private MemberServiceManager manager = new MemberServiceManager();

	public PayPasswordPresenter(FragmentActivity activity, PayPasswordContract.IPayPasswordView view) {
		super(activity, view);
	}

	@Override
	public void checkPayPasswordStatus(String memberId) {
		//显示loading界面
		mView.showLoading();

		// Success reaches showContent through onCompleted and failure reaches showError through
		// onError, so the layout leaves the loading state either way.
		addSubscribe(manager.checkPayPasswordStatus(memberId).subscribe(new Subscriber<ApiResponse>() {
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
				if (apiResponse.isSuccess()) {
					Map<String, Object> result = apiResponse.getResult();
					// An unsuccessful response or an empty result map triggers no callback,
					// leaving every panel hidden.
					if(result != null && result.size() > 0){
						// The "value" entry is cast straight to boolean and passed on as the
						// set-or-modify choice.
						boolean status = (boolean) result.get("value");
						mView.showCheckResult(status);
					}
				}
			}
		}));
	}

	@Override
	public void checkPayPassword(String memberId, String password) {

		MyUtil.showLoadDialog(mActivity);

		addSubscribe(manager.checkPayPassword(memberId, password).subscribe(new Subscriber<ApiResponse>() {
			@Override
			public void onCompleted() {
				MyUtil.clearLoadDialog();
			}

			@Override
			public void onError(Throwable e) {
				MyUtil.clearLoadDialog();
				// A network error is treated the same as a rejected password, so the screen clears
				// the entry for another try.
				mView.passwordFailure();
			}

			@Override
			public void onNext(ApiResponse apiResponse) {
				if (apiResponse.isSuccess()) {
					mView.passwordSuccess();
				}else{
					mView.passwordFailure();
				}
			}
		}));
	}

	@Override
	public void setPayPassword(String memberId, String originalPassword, String newPassword) {

		MyUtil.showLoadDialog(mActivity);

		addSubscribe(manager.setPayPassword(memberId, originalPassword, newPassword).subscribe(new Subscriber<ApiResponse>() {
			@Override
			public void onCompleted() {
				MyUtil.clearLoadDialog();
			}

			@Override
			public void onError(Throwable e) {
				MyUtil.clearLoadDialog();
				// Errors and unsuccessful responses both reach setPasswordFailure, which clears
				// only the confirmation entry.
				mView.setPasswordFailure();
			}

			@Override
			public void onNext(ApiResponse apiResponse) {
				if (apiResponse.isSuccess()) {
					mView.setPasswordSuccess();
				}else{
					mView.setPasswordFailure();
				}
			}
		}));
	}

}
