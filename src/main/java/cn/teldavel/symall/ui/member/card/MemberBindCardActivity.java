/*
 * Lets a member bind a card by SMS captcha: the card arrives as a serialized "card" extra, its
 * number and masked mobile are shown, and a captcha is requested for that mobile. Two prebuilt
 * requests are filled in step by step: req_smsCode gets the mobile, and req_bindCard gets the
 * member, card and captcha fields. Each request is queued on its button press. A two-minute resend
 * lock is kept in shared preferences as the last send time, so a TimeCount rebuilt in onResume
 * carries it on after the screen is left. A successful bind returns result code 100 and closes the
 * screen.
 */
package cn.teldavel.symall.ui.member.card;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.CardBasicResponse;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @Desc 绑定会员卡
 */
@EActivity(R.layout.member_card_bind)
public class MemberBindCardActivity extends SYActivity {
	@ViewById(R.id.head_title)TextView tv_title;
	@ViewById(R.id.et_code)EditText et_code;
	@ViewById(R.id.btn_getcode)Button btn_getcode;
	@ViewById(R.id.btn_bind)Button btn_dind;
	@ViewById(R.id.tv_no)TextView tv_no;
	@ViewById(R.id.tv_tel)TextView tv_tel;
	
	/**
	 * Read once when the activity is constructed, so it holds whatever SYApplication.memberId is
	 * at that moment.
	 */
	private long memberId = SYApplication.memberId;
	private SharedPreferences pref;
	private SYRequest req_smsCode, req_bindCard;
	private CardBasicResponse cardBasic;
	/**
	 * Resend lock length in milliseconds: 1000 * 60 * 2 = 120000, that is two minutes.
	 */
	private final static long WAITING_TIME = 1000 * 60 * 2;
	/**
	 * Only one countdown is kept; onStop cancels it, and onResume or a successful send replaces
	 * it.
	 */
	private TimeCount mTimeCount;

	@Override
	protected void initData() {
		// Both requests are built once and reused; later put calls supply the mobile, card and
		// captcha fields before each send.
		req_smsCode = new SYRequest("http://api.mall.example/router.do?service=mobile.member.captcha.get&version=2.0",req_sms_success, req_error);
		req_smsCode.put("verifyType", "2");
		
		req_bindCard = new SYRequest("http://api.mall.example/router.do?service=mobile.card.info.bind&version=2.0",req_success, req_error);
		req_bindCard.put("memberId",""+memberId);
		
		// The same preferences file and key are read in onResume and written in req_sms_success,
		// so the lock outlives this activity instance.
		pref = getSharedPreferences("SY_SharedPreferences", Context.MODE_PRIVATE);
	}
	
	@AfterViews
	void initView(){
		tv_title.setText(R.string.card_title);
		// Requires the starter to pass a CardBasicResponse under "card"; req_bindCard and
		// req_smsCode must already exist from initData.
		cardBasic = (CardBasicResponse)getIntent().getExtras().getSerializable("card");
		req_bindCard.put("cardId", cardBasic.getCardId()+"");
		req_bindCard.put("cardNo", cardBasic.getCardNo());
		String mobile = "";
		tv_no.setText(getString(R.string.mcards_no)+cardBasic.getCardNo());
		mobile = cardBasic.getMobile();
		// Masking example: an 11-digit mobile that matches the pattern, such as 13812345678, keeps
		// its first three and last four digits, giving 138****5678. Any other value keeps two
		// characters at each end, so 0755123456 becomes 07****56. A null or empty mobile shows
		// nothing after the label.
		if(mobile != null && !mobile.equals("")){
			Pattern pattern = Pattern.compile("^[1][3,4,5,8][0-9]{9}$"); // 验证手机号
			Matcher m = pattern.matcher(mobile);
			if(m.matches()){
				mobile = mobile.substring(0,3)+"****"+mobile.substring(7);
			}else{
				mobile = mobile.substring(0, 2)+"****"+mobile.substring(mobile.length()-2, mobile.length());
			}
		}else{
			mobile = "";
		}
		tv_tel.setText(getString(R.string.mcards_tel)+mobile);
		// The captcha goes to the unmasked mobile from the card, not to the text shown in tv_tel.
		req_smsCode.put("userName", cardBasic.getMobile());
		
	}
	
	@Click({R.id.head_back,R.id.btn_getcode,R.id.btn_bind})
	void onClick(View v){
		switch(v.getId()){
		case R.id.head_back:
			finish();
			break;
		case R.id.btn_getcode:
			SYUtil.showLoadDialog(this);
			VolleyUtil.addToRequestQueue(req_smsCode);
			break;
		case R.id.btn_bind:
			// The captcha is only checked for being non-empty; an empty entry marks the field with
			// an error instead of sending.
			String code = et_code.getText().toString().trim();
			if(code.equals("") || code==null){
				et_code.setError("请填写验证码");
				et_code.requestFocus();
			}else{
				req_bindCard.put("captcha", code);
				SYUtil.showLoadDialog(this);
				VolleyUtil.addToRequestQueue(req_bindCard);
			}
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This is 0 when no captcha was ever sent, which makes remain_time negative and leaves the
		// button alone.
		long last_sms_time = pref.getLong("send_mcard_sms_time", 0);
		// 如果距发送短信时间不足2分钟，则显示剩余时间
		long remain_time = last_sms_time - System.currentTimeMillis() + WAITING_TIME;
		if (remain_time > 0) {
			btn_getcode.setBackgroundResource(R.color.gray);
			btn_getcode.setClickable(false);
			mTimeCount = new TimeCount(remain_time, 1000);
			mTimeCount.start();
		}
	}
	
	
	private SYListener req_sms_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			// Only this branch stores the send time and starts the full two-minute lock; the other
			// codes just show a message, and the last branch makes the button clickable again.
			if (code.equals("000000")) {
				pref.edit().putLong("send_mcard_sms_time", System.currentTimeMillis()).commit();
				mTimeCount = new TimeCount(WAITING_TIME, 1000);
				mTimeCount.start();
				SYUtil.showToast(msg);
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("devlog", "CODE:" + code + ", msg:" + msg);
				SYUtil.showToast(R.string.send_sms);
			} else {
				SYUtil.showToast(msg);
				btn_getcode.setClickable(true);
			}
		}
	};
	
	/** 访问网络失败Listener */
	private Response.ErrorListener req_error = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError arg0) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};
	
	private SYListener req_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				SYUtil.showToast("绑定会员卡成功");
				// MemberCardActivity reloads its card list when it receives result code 100.
				setResult(100);
				finish();
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("devlog", "CODE:" + code + ", msg:" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	
	@Override
	protected void onStop() {
		// Cancelling here stops ticks while the screen is hidden; onResume rebuilds the remaining
		// time from preferences.
		super.onStop();
		if(mTimeCount != null){
			mTimeCount.cancel();
		}
	}
	
	/**
	 * Drives the button while the lock runs: each tick keeps it gray and unclickable and shows the
	 * whole seconds left, and finishing unlocks it and restores the normal label.
	 */
	private class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {
			btn_getcode.setBackgroundResource(R.color.red);
			btn_getcode.setClickable(true);
			btn_getcode.setText(R.string.get_sms_auth);
		}
		@Override
		public void onTick(long millisUntilFinished) { // 计时过程显示
			btn_getcode.setBackgroundResource(R.color.gray);
			btn_getcode.setClickable(false);
			// Integer division drops the remainder, so 89500 ms left shows 89.
			btn_getcode.setText(millisUntilFinished / 1000+ "秒后重新接收");
		}
	}
	
	private String Replace(String substring, String string) {
		return null;
	}

}
