/*
 * Declares the callbacks the pay-password screen receives and the requests its presenter offers:
 * checking the status, verifying the original password and submitting a new one.
 */
package cn.teldavel.symall.ui.member.password.pay;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class PayPasswordContract {

	public interface IPayPasswordView extends IBaseView {
		void passwordFailure();
		void passwordSuccess();

		/**
		 * true makes the screen run the set flow; false runs the modify flow.
		 */
		void showCheckResult(boolean ret);
		void setPasswordSuccess();
		void setPasswordFailure();
	}

	public interface IPayPasswordPresenter extends IPresenter{
		void checkPayPassword(String memberId, String password);

		void checkPayPasswordStatus(String memberId);
		void setPayPassword(String memberId, String originalPassword, String newPassword);
	}
}
