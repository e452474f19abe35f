/*
 * Runs the pay-password screen as a small state machine over three entry panels: original
 * password, new password and confirmation. All panels start hidden while the presenter asks the
 * server about the member's pay-password status, and showCheckResult then fixes status (set or
 * modify) and flag and reveals the first panel. Each PasswordEditText reports a full entry through
 * its listener: the original entry is hashed and checked remotely, a new entry moves on to
 * confirmation, and a matching confirmation is hashed and submitted. The back icon and the back
 * key both go through back(), which steps one panel back and finishes only from the first panel of
 * the current flow.
 */
package cn.teldavel.symall.ui.member.password.pay;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.PasswordEditText;

import com.jaeger.library.StatusBarUtil;

public class PayPasswordActivity extends BaseActivity<PayPasswordPresenter> implements PayPasswordContract.IPayPasswordView {

	/**
	 * 本地广播:刷新设置是否成功了支付密码
	 */
	public static final String flag_broadcast_set_pay_password = "setPayPassword";

	/**
	 * Values for flag, which names the panel currently in use; the full-entry listeners, the
	 * presenter callbacks and back() all read or move it.
	 */
	private static final int flag_set_password = 0;
	private static final int flag_ensure_password = 1;
	private static final int flag_original_password = 2;

	ProgressLayout layoutProgress;

	LinearLayout llSetPassword;

	LinearLayout llEnsurePassword;

	PasswordEditText viewSetPassword;

	LinearLayout llOriginalPassword;

	LinearLayout llKeyboardSetPassword;

	PasswordEditText viewOriginalPassword;

	LinearLayout llKeyboardOriginalPassword;

	LinearLayout llKeyboardEnsurePassword;

	PasswordEditText viewEnsurePassword;

	private String setPassword;
	private String ensurePassword;
	private String originalPassword;

	/**
	 * Starting value only; showCheckResult overwrites it once the status check answers.
	 */
	private int flag = flag_set_password;

	private static final String status_set = "set_password";
	private static final String status_modify = "modify_password";

	/**
	 * Stays empty until showCheckResult runs, and while it is empty back() finishes at once and
	 * setPassword() sends an empty original hash.
	 */
	private String status = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_password;
	}

	//BaseActivity
	@Override
	protected PayPasswordPresenter getPresenter() {
		return new PayPasswordPresenter(mContext, this);
	}
	@Override
	protected void initDataAndEvent() {
		super.initDataAndEvent();

		//透明状态栏
        StatusBarUtil.setTransparent(this);

        //状态栏深色字体
		StatusBarUtil.setLightMode(this);

		//初始输入密码布局不可见
		llOriginalPassword.setVisibility(View.GONE);
		//初始设置支付密码布局不可见
		llSetPassword.setVisibility(View.GONE);
		//初始确认密码布局不可见
		llEnsurePassword.setVisibility(View.GONE);

		// Listeners are attached before the status request, so the keypads already work when the
		// first panel is shown.
		setListener();
		checkPayPasswordStatus();
	}

	/**校验原密码是否正确*/
	private void checkPayPassword(){
		//校验网络状态
		if(NetWorkUtil.isNetworkAvailable(mContext)){
			//用户身份Id
			String memberId = CoreApplication.getSyMemberId();
			//原密码的MD5值
			String md5OriginalPassword = StringUtil.md5(originalPassword);
			// Only the MD5 of the typed digits is sent; the answer comes back through
			// passwordSuccess or passwordFailure.
			mPresenter.checkPayPassword(memberId, md5OriginalPassword);
		}
	}
	/*===================================BaseView===================================*/
	/**密码输入错误时的视图回调*/
	@Override
	public void passwordFailure() {
		// Clears the wrong entry and sets the widget's next position to 0 so the original password
		// can be typed again.
		originalPassword = "";
		viewOriginalPassword.setText(originalPassword);
		viewOriginalPassword.setNextPosition(0);
	}
	/**密码输入正确时的视图回调*/
	@Override
	public void passwordSuccess() {
		// originalPassword is kept here because setPassword() hashes it again in modify mode.
		flag = flag_set_password;

		llOriginalPassword.setVisibility(View.GONE);
		llSetPassword.setVisibility(View.VISIBLE);
		llEnsurePassword.setVisibility(View.GONE);

	}

	//校验是否设置支付密码 设置or修改密码
	private void checkPayPasswordStatus(){
		//校验网络状态
		if(NetWorkUtil.isNetworkAvailable(mContext)){
			//用户身份Id
			String memberId = CoreApplication.getSyMemberId();
			mPresenter.checkPayPasswordStatus(memberId);
		}
	}


	/**设置监听*/
	private void setListener(){
		setKeyboardOriginalPasswordClickListener(llKeyboardOriginalPassword);
		// Called by the widget with the completed original password, which starts the remote
		// check.
		viewOriginalPassword.setPasswordFullListener(password -> {
			originalPassword = password;
			//校验原密码是否正确
			checkPayPassword();
		});

		setKeyboardSetPasswordClickListener(llKeyboardSetPassword);
		viewSetPassword.setPasswordFullListener(password -> {
			setPassword = password;
			// Moving flag to the confirm stage lets back() return to the new-password panel.
			flag = flag_ensure_password;
			llOriginalPassword.setVisibility(View.GONE);
			llSetPassword.setVisibility(View.GONE);
			llEnsurePassword.setVisibility(View.VISIBLE);
		});

		setKeyboardEnsurePasswordClickListener(llKeyboardEnsurePassword);
		viewEnsurePassword.setPasswordFullListener(password -> {
			ensurePassword = password;

			// setPassword was stored when the new-password panel completed, which is the only way
			// this panel becomes visible.
			if(setPassword.equals(ensurePassword)){
				//两次密码一致
				setPassword();
			}else{
				MyUtil.showToast("密码不一致,请重新输入!");
				// A mismatch clears only the confirmation; the first entry stays, so the user
				// re-enters just the second one.
				ensurePassword = "";
				viewEnsurePassword.setText(ensurePassword);
				viewEnsurePassword.setNextPosition(0);
			}
			
		});

	}



	/**原密码键盘监听*/
	private void setKeyboardOriginalPasswordClickListener(View view){
		if(view instanceof ViewGroup){
			ViewGroup viewGroup = (ViewGroup) view;
			int childCount = viewGroup.getChildCount();
			for (int i = 0; i < childCount; i++) {
				setKeyboardOriginalPasswordClickListener(viewGroup.getChildAt(i));
			}
		}else{
			view.setOnClickListener(v -> {
				if(v instanceof TextView){
					String content = ((TextView) v).getText().toString().trim();
					viewOriginalPassword.addPassword(content);
				}else if(v instanceof ImageView){
					viewOriginalPassword.deletePassword();
				}
			});
		}
	}

	/**设置支付密码键盘监听*/
	private void setKeyboardSetPasswordClickListener(View view){
		if(view instanceof ViewGroup){
			ViewGroup viewGroup = (ViewGroup) view;
			int childCount = viewGroup.getChildCount();
			for (int i = 0; i < childCount; i++) {
				setKeyboardSetPasswordClickListener(viewGroup.getChildAt(i));
			}
		}else{
			view.setOnClickListener(v -> {
				if(v instanceof TextView){
					String content = ((TextView) v).getText().toString().trim();
					viewSetPassword.addPassword(content);
				}else if(v instanceof ImageView){
					viewSetPassword.deletePassword();
				}
			});
		}
	}

	/**确认密码键盘监听*/
	private void setKeyboardEnsurePasswordClickListener(View view){
		if(view instanceof ViewGroup){
			ViewGroup viewGroup = (ViewGroup) view;
			int childCount = viewGroup.getChildCount();
			for (int i = 0; i < childCount; i++) {
				setKeyboardEnsurePasswordClickListener(viewGroup.getChildAt(i));
			}
		}else{
			view.setOnClickListener(v -> {
				if(v instanceof TextView){
					String content = ((TextView) v).getText().toString().trim();
					viewEnsurePassword.addPassword(content);
				}else if(v instanceof ImageView){
					viewEnsurePassword.deletePassword();
				}
			});
		}
	}


	/**点击事件*/
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back://返回
				back();
				break;

		}
	}
	/**返回事件*/
	private void back(){
		// Example in modify mode: from the confirm panel back goes to the new-password panel and
		// clears it, a second press returns to the original-password panel and clears it, and a
		// third press finishes.
		if(status_set.equals(status)){
			if(flag == flag_set_password){
				this.finish();
			}else if(flag == flag_ensure_password){
				flag = flag_set_password;
				setPassword = "";
				viewSetPassword.setText(setPassword);
				viewSetPassword.setNextPosition(0);

				llSetPassword.setVisibility(View.VISIBLE);
				llEnsurePassword.setVisibility(View.GONE);
			}
		}else if(status_modify.equals(status)){
			if(flag == flag_original_password){
				this.finish();
			}else if(flag == flag_set_password){
				flag = flag_original_password;
				originalPassword = "";
				viewOriginalPassword.setText(originalPassword);
				viewOriginalPassword.setNextPosition(0);

				llOriginalPassword.setVisibility(View.VISIBLE);
				llSetPassword.setVisibility(View.GONE);
				llEnsurePassword.setVisibility(View.GONE);
			}else if(flag == flag_ensure_password){
				flag = flag_set_password;
				setPassword = "";
				viewSetPassword.setText(setPassword);
				viewSetPassword.setNextPosition(0);

				llSetPassword.setVisibility(View.VISIBLE);
				llEnsurePassword.setVisibility(View.GONE);
			}
		}else{
			// Reached while status is still empty, for example when the status check has not
			// answered or failed.
			this.finish();
		}
	}

	@Override
	public void showCheckResult(boolean set) {
		// true selects the set flow starting at the new-password panel; false selects the modify
		// flow starting at the original-password panel.
		if (set) {
			flag = flag_set_password;
			status = status_set;
			llSetPassword.setVisibility(View.VISIBLE);
		}else{
			flag = flag_original_password;
			status = status_modify;
			llOriginalPassword.setVisibility(View.VISIBLE);
		}
	}


	//设置密码
	private void setPassword(){
		//校验网络状态
		if(NetWorkUtil.isNetworkAvailable(mContext)){
			//用户身份Id
			String memberId = CoreApplication.getSyMemberId();
			//原密码的MD5值
			String md5OriginalPassword = "";
			// The set flow sends an empty original hash; the modify flow sends the hash of the
			// original password already accepted by checkPayPassword.
			if(status.equals(status_set)){
				md5OriginalPassword = "";
			}else{
				if(status.equals(status_modify)){
					md5OriginalPassword = StringUtil.md5(originalPassword);
				}
			}
			//现密码的MD5值
			String md5NewPassword = StringUtil.md5(ensurePassword);
			mPresenter.setPayPassword(memberId, md5OriginalPassword, md5NewPassword);
		}
	}


	@Override
	public void setPasswordSuccess() {
		String msg = "";
		// Only the set flow broadcasts flag_broadcast_set_pay_password so listeners can refresh
		// the stored status; both flows then toast and finish.
		if(status.equals(status_set)){
			//设置支付密码
			//发送广播->更新是否设置了支付密码的状态值
			sendBroadcast(PayPasswordActivity.flag_broadcast_set_pay_password);
			msg = "设置支付密码成功!";
		}else if(status.equals(status_modify)){
			//修改支付密码
			msg = "修改支付密码成功!";
		}
		MyUtil.showToast(msg);

		// RESULT_OK is set before finish() so the calling screen receives it.
		setResult(Activity.RESULT_OK);
		this.finish();
	}

	@Override
	public void setPasswordFailure() {
		// A rejected or failed submit clears only the confirmation, keeping the new password for a
		// retry.
		ensurePassword = "";
		viewEnsurePassword.setText(ensurePassword);
		viewEnsurePassword.setNextPosition(0);
	}

	@Override
	public void showLoading() {
		// Loading is shown only while the layout is not already showing content.
		if (!layoutProgress.isContent()) {
			layoutProgress.showLoading();
			if (layoutProgress.getVisibility() == View.INVISIBLE) {
				layoutProgress.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void showContent() {
		if (!layoutProgress.isContent()) {
			layoutProgress.showContent();
		}
	}

	@Override
	public void showError(String msg) {
		// The retry action re-runs the status check, which shows loading again through the
		// presenter.
		layoutProgress.showError(view -> checkPayPasswordStatus());
	}


	//发送广播
	private void sendBroadcast(String broadcastReceiverFlag){
		//发送广播
		ListenerManager manager = ListenerManager.getInstance();
		manager.sendBroadCast(broadcastReceiverFlag);
	}
	//点击返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and routed to back(), so it steps through panels instead of
		// always closing the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected boolean isUseBlackFontWithStatusBar() {
		return true;
	}
	@Override
	protected int getStatusBarColor(){
		return R.color.white;
	}
}
