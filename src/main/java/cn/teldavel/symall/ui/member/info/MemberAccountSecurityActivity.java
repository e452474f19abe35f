/*
 * Account-security menu for the member passed as the "member" extra. It shows the member's phone
 * and decides which rows are visible from isAccountComplete. Row taps open a confirm dialog or
 * another screen for completing info, renaming, changing the password, binding a mobile or binding
 * third-party accounts. All but third-party binding are started for a result with a TYPE_ request
 * code. onActivityResult either refreshes the phone text or passes RESULT_OK back to this screen's
 * caller and closes.
 */
package cn.teldavel.symall.ui.member.info;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.member.info.bind_mobile.BindMobileActivity;
import cn.teldavel.symall.ui.member.info.bind_third.BindThirdActivity;
import cn.teldavel.symall.ui.member.password.modify.ModifyPasswordActivity;
import cn.teldavel.symall.utils.StringUtil;

public class MemberAccountSecurityActivity extends BaseActivity{

	@BindView(R.id.head_title) TextView tv_title;
	@BindView(R.id.tv_phone) TextView tv_phone;

	@BindView(R.id.rl_complete_info) View completeInfoView;
	@BindView(R.id.rl_modify_name) View modifyNameView;
	@BindView(R.id.rl_login_password) View loginPasswordView;
	@BindView(R.id.rl_mobile_verify) View mobileVerifyView;
	@BindView(R.id.rl_third_bind) View thirdBindView;

	/**
	 * Read from the intent extras in initDataAndEvent. The mobile row, completeInfo and modifyName
	 * read it later.
	 */
	private MemberDetailResponse member;
	/**
	 * Request codes for startActivityForResult. Third-party binding uses plain startActivity, so
	 * it never reports back here.
	 */
	private static final int TYPE_COMPLETE_INFO = 1;
	private static final int TYPE_BIND_MOBILE = 2;
	private static final int TYPE_MODIFY_USERNAME = 3;
	private static final int TYPE_MODIFY_PWD = 4;

	@Override
	protected void initDataAndEvent(Bundle savedInstanceState) {
		super.initDataAndEvent(savedInstanceState);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		member = (MemberDetailResponse) bundle.get("member");

		String mobile = member.getMobile();
		if(!StringUtil.isEmpty(mobile)){
			// Formatted by StringUtil.phone. When the mobile is empty, the layout's default text
			// stays.
			tv_phone.setText(StringUtil.phone(mobile));
		}
		// For a complete account only the complete-info row is hidden, and the other rows keep
		// their layout visibility. For an incomplete account only complete-info and mobile-verify
		// are visible.
		if (member.isAccountComplete()){
			completeInfoView.setVisibility(View.GONE);
		}else {
			completeInfoView.setVisibility(View.VISIBLE);
			mobileVerifyView.setVisibility(View.VISIBLE);
			modifyNameView.setVisibility(View.GONE);
			loginPasswordView.setVisibility(View.GONE);
			thirdBindView.setVisibility(View.GONE);
		}
		tv_title.setText(R.string.member_edit_account_security);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.member_account_security;
	}

	@OnClick({R.id.rl_complete_info, R.id.rl_modify_name, R.id.rl_login_password, R.id.rl_third_bind,
			R.id.rl_mobile_verify, R.id.head_back})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_complete_info:
				completeInfo();
				break;
			case R.id.rl_modify_name:
				modifyName();
				break;
			case R.id.rl_login_password:
				modifyPwd();
				break;
			case R.id.rl_third_bind:
				startActivity(new Intent(this,BindThirdActivity.class));
				break;
			case R.id.rl_mobile_verify:
				Intent intent = new Intent(this, BindMobileActivity.class);
				intent.putExtra("memberId", CoreApplication.getSyMemberId());
				// The flag is "bind_old" when the member has no mobile, otherwise "modify". The
				// returned mobile is shown in onActivityResult.
				intent.putExtra("flag", StringUtil.isEmpty(member.getMobile()) ? "bind_old" : "modify");
				startActivityForResult(intent, TYPE_BIND_MOBILE);
				break;
			case R.id.head_back:
				finish();
				break;
		}
	}

	/**
	 * Asks for confirmation first. Cancel has no listener, so it only dismisses the dialog. Ensure
	 * forwards the same member object to MemberCompleteInfoActivity.
	 */
	private void completeInfo() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		dialog.setMessage("完善信息之后，需要重新进行登录，是否进行完善？");
		dialog.setNegativeButton(R.string.cancel, null);
		dialog.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int which) {
				Intent intent = new Intent(MemberAccountSecurityActivity.this, MemberCompleteInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("member", member);
				intent.putExtras(bundle);
				startActivityForResult(intent, TYPE_COMPLETE_INFO);
			}
		});
		dialog.show();
	}

	private void modifyName(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(this,android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		dialog.setMessage("修改用户名");
		dialog.setNegativeButton(R.string.cancel, null);
		dialog.setPositiveButton(R.string.ensure, (dialogInterface, which) -> {
				Intent intent = new Intent();
				intent.setClass(MemberAccountSecurityActivity.this, MemberUpdateUsernameActivity.class);
				// The username is trimmed before it is passed to the rename screen.
				intent.putExtra("username", member.getUsername().trim());
				startActivityForResult(intent, TYPE_MODIFY_USERNAME);
		});
		dialog.show();
	}

	/**
	 * No confirmation dialog here; the password screen opens directly.
	 */
	private void modifyPwd() {
		Intent intent = new Intent();
		intent.setClass(MemberAccountSecurityActivity.this, ModifyPasswordActivity.class);
		startActivityForResult(intent, TYPE_MODIFY_PWD);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK skips the switch and reaches only the super call.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case TYPE_COMPLETE_INFO:
					setResult(RESULT_OK);
					finish();
					break;
				case TYPE_BIND_MOBILE:
					// The new mobile comes from the "mobile" extra of the returned intent.
					String mobile = data.getStringExtra("mobile");
					tv_phone.setText(StringUtil.phone(mobile));
                    break;
				// Username and password changes close this screen with RESULT_OK, in the same way
				// as completing info above.
				case TYPE_MODIFY_USERNAME:
				case TYPE_MODIFY_PWD:
					setResult(RESULT_OK);
					finish();
					break;
			}
		}
		// Called for every result, whether or not it matched a case.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
