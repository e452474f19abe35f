/*
 * Drives the phone-number registration screen: the user requests an SMS code, then submits the
 * number, the code and a hashed password. Two SYRequest objects are built once in initView and
 * reused, each paired with a listener that closes the load dialog and branches on the returned
 * code. A successful code request stores its send time in SharedPreferences and starts TimeCount,
 * which greys out and disables the code button. onResume works out the remaining wait from that
 * time, and onStop cancels the timer. A successful registration stores the returned member in the
 * application and returns to IndexActivity.
 */
package cn.teldavel.symall.ui.member;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.MemberDetailResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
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
 * 用户注册
 */
@EActivity(R.layout.member_register)
public class MemberRegisterActivity extends SYActivity{
    @ViewById(R.id.btn_reg)
    Button btn_reg;
    @ViewById(R.id.btn_getcode)
    Button btn_getcode; //获取验证码
    @ViewById(R.id.et_uname)
    EditText et_username; //用户名
    @ViewById(R.id.et_code)
    EditText et_code;   //验证码
    @ViewById(R.id.et_psw)
    EditText et_psw;    // 密码
    @ViewById(R.id.ib_glance)
    ImageButton ib_glance;  // 明文密码
    @ViewById(R.id.head_title)
    TextView tv_title;
    @ViewById(R.id.cb_protocol)
    CheckBox cb_protocol;

    //获取验证码请求
    private SYRequest req_code;

    //验证码发送成功
    private SYListener req_code_success = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
            SYUtil.clearLoadDialog();
            
            // Only this branch records the send time and starts the countdown, so a failed send
            // leaves the button usable at once.
            if(code.equals("000000")){
                // The stored time lets onResume resume the remaining wait after the screen is left
                // and reopened, instead of restarting at the full wait.
                pref.edit().putLong("send_mcard_sms_time",  System.currentTimeMillis())
                .commit();
                // 开始倒计时
                mTimeCount = new TimeCount(WAITING_TIME, 1000);
                // Any timer started earlier in onResume is replaced by this reference but not
                // cancelled here.
                mTimeCount.start();
                SYUtil.showToast(msg);
            }else if(code.equals("400000") || code.equals("500000")){
                // For these two codes the server message is only logged, and a fixed string
                // resource is shown in its place.
                Log.v("MemberRegister", "CODE: " + code + ", MSG:" + msg);
                SYUtil.showToast(R.string.send_sms);
            }else{
                SYUtil.showToast(msg);
            }
        }
    };
    //注册请求
    private SYRequest req_register;

    //注册请求成功
    private SYListener req_success = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
          SYUtil.clearLoadDialog();
          
          //处理注册登录
            if(code.equals("000000")){
                SYUtil.showToast(msg);
                // Converts the untyped "item" entry of the result map into a MemberDetailResponse
                // before storing it as the current member.
                MemberDetailResponse member = JsonUtil.getData(result.get("item"), MemberDetailResponse.class);
                SYApplication.getInstance().setMember(member);
                finish();
                Intent intent = new Intent(MemberRegisterActivity.this, IndexActivity.class);
                intent.putExtra("index", 3);
                // CLEAR_TOP with SINGLE_TOP reuses an IndexActivity already in the task and drops
                // the activities above it, so it receives the index extra instead of a second copy
                // being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }else if(code.equals("400000") || code.equals("500000")){
                // No toast is shown for these codes; the user only sees the load dialog close.
                Log.v("MemberRegister", "CODE: " + code + ", MSG:" + msg);
            }else{
                SYUtil.showToast(msg);
            }
        }
    };
    
    private SharedPreferences pref;
    /**
     * Starts false, so the first tap on ib_glance sets it to true and masks the password.
     */
    private boolean flag;   //true-加密显示
    private SmsContent content; //短信内容
    private TimeCount mTimeCount;   //倒计时
    
    //定义短信内容监听
    class SmsContent extends ContentObserver{
        /**
         * Holds the cursor from the latest onChange query so it can be closed at the end of that
         * call.
         */
        private Cursor cursor = null;
        public SmsContent(Handler handler) {
            super(handler);
        }

        /**
         * Fills the code field from the SMS; it never submits the form itself.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // 读取收件箱中指定号码的短信
            cursor = managedQuery(Uri.parse("content://sms/inbox"), new String[] { "_id", "address", "read", "body" },
                            " address=? and read=?", new String[] { "10690000000001", "0" }, "_id desc");
            // 按照id排序，如果按照id排序的话，则最后一条收信箱短信始终位于第一位,0表示未读
            if (cursor != null) {
                // Sorting by _id descending puts the newest unread message from that sender on the
                // first row.
                if (cursor.getCount() > 0) {
                    ContentValues values = new ContentValues();
                    values.put("read", "1");
                    // Moves from before-first to the first row, which is the newest matching
                    // message.
                    cursor.moveToNext();
                    int smsbodyColumn = cursor.getColumnIndex("body");
                    String smsBody = cursor.getString(smsbodyColumn);
                    // If the body has no standalone six-digit number, this writes an empty string
                    // into the field.
                    et_code.setText(getDynamicPassword(smsBody));
                }
            } 
            // 只在 Android 4.0 以下的系统上主动关闭游标
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // On newer versions the cursor is left open here, because managedQuery hands it to
                // the activity to manage.
                cursor.close();
            }
        }
    }
    
    /**
     * @Description  从短信内容取验证码
     *
     */
    public static String getDynamicPassword(String smsBody){
        // Matches exactly six digits with no digit on either side, so "123456" in "code 123456
        // valid" matches, while a run such as "1234567" does not match at all.
        Pattern continuousNumberPattern = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher m = continuousNumberPattern.matcher(smsBody);
        String dynamicPassword="";
        // Keeps the last match: for "111111 then 222222" the result is "222222"; with no match it
        // stays "".
        while(m.find()){
            System.out.print(m.group());
            dynamicPassword = m.group();
        }
        return dynamicPassword;
    }

    /**
     * Two minutes, shared by the countdown after a successful send and the remaining-time check in
     * onResume.
     */
    private static final long WAITING_TIME = 120*1000;  //等待时间

    @Override
    protected void initData() {
    }

    
    @AfterViews
    void initView(){
        // onResume reads this preference, so it must be set before onResume runs.
        pref = getSharedPreferences("SY_SharedPreferences", Context.MODE_PRIVATE);
        tv_title.setText(R.string.register_title);
        
        //实例化网络请求
        req_register = new SYRequest("https://api.mall.example/router.do?service=mobile.member.info.register&version=2.1", 
                req_success, netword_error);
        req_code = new SYRequest("https://api.mall.example/router.do?service=mobile.member.captcha.get&version=2.0", 
                req_code_success, netword_error);
        // verifyType is fixed once here, while userName is added on each getCode call, so the same
        // request object carries the latest number.
        req_code.put("verifyType", "0");
    }
    
    //网络请求失败
    private Response.ErrorListener netword_error = new Response.ErrorListener() {
         @Override
         public void onErrorResponse(VolleyError error) {
             // Network failures on either request close the dialog opened before sending, so the
             // screen is not left blocked.
             SYUtil.clearLoadDialog();
             SYUtil.showToast("网络连接失败，请检查网络");
         }
     };
    
    @Click({R.id.btn_reg, R.id.head_back, R.id.ib_glance, R.id.btn_getcode})
    void onClick(View v){
        switch(v.getId()){
            case R.id.btn_reg: //点击注册时
                register();
                break;
            case R.id.head_back: //点击返回时
                finish();
                break;
            case R.id.ib_glance: //点击查看密码时
                // Each tap flips flag and the transformation together, so flag always matches
                // whether the password is masked.
                if(flag){
                    flag = false;
                    // 设置成密码可见状态，也就是把密码从看不见的密码转换为可见的密码
                    et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    flag = true;
                    // 设置成密码不可见状态，也就是把密码从可见的密码转换为看不到的密码
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_getcode: //点击获取验证码时
                getCode();
                break;
        }
    }

    /**
     * @Description 获取验证码
     *
     */
    private void getCode(){
        String uname = et_username.getText().toString().trim();
        if(uname.equals("")){
            et_username.setError("请填写注册手机号码");
            et_username.requestFocus();
            return;
        }
        // The empty check comes first so a blank field gets its own message before the format
        // check.
        if(!StringUtils.isMobile(uname)){
            et_username.setError("手机号码格式不正确");
            et_username.requestFocus();
            return;
        }
        // Overwrites the number from any earlier tap on the same reused request.
        req_code.put("userName", uname);
        
        //显示等待框
        SYUtil.showLoadDialog(this);
        VolleyUtil.addToRequestQueue(req_code);
    }
    
    /**
     * @Description  注册处理
     *
     */
    private void register() {
        String uname = et_username.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pwd = et_psw.getText().toString().trim();
        //字段非空判断
        if(uname.equals("")){
            et_username.setError("请填写注册手机号码");
            et_username.requestFocus();
            return;
        }
        if(code.equals("")){
            et_code.setError("请填写验证码");
            et_code.requestFocus();
            return;
        }
        if(pwd.equals("")){
            et_psw.setError("请填写用户密码");
            et_psw.requestFocus();
            return;
        }
        // The accepted length is 6 through 20 characters after trimming; a 21-character password
        // is rejected here.
        if(pwd.length() > 20 || pwd.length() < 6){
            et_psw.setError("密码应在6至18位之间");
            et_psw.requestFocus();
            return;
        }
        // The protocol check runs last, so field errors are shown before the agreement toast.
        if(!cb_protocol.isChecked()){
            SYUtil.showToast("同意用户注册协议才能注册");
            return;
        }
        
        //对密码进行MD5处理
        String pwdMd5 = SYUtil.encodeMD5(pwd);
        // The MD5 hash computed above is sent in place of the plain password.
        req_register.put("memberType", "0");    
        req_register.put("captcha", code);
        req_register.put("mobile", uname);
        req_register.put("password", pwdMd5);
        
        //显示等待框
        SYUtil.showLoadDialog(this);
        VolleyUtil.addToRequestQueue(req_register);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        //查看上次短信发送时间
        long last_sms_time = pref.getLong("send_mcard_sms_time", 0);
        // Example: sent 30 seconds ago gives 30000 - ... = 120000 - 30000 = 90000 ms left; if
        // nothing was ever sent the default 0 makes this negative and no timer starts.
        long remain_time = last_sms_time - System.currentTimeMillis() + WAITING_TIME;
        if(remain_time > 0){
            btn_getcode.setBackgroundResource(R.color.gray);
            btn_getcode.setClickable(false);
            // The button state is set at once, so it does not stay red and clickable until the
            // first tick.
            mTimeCount = new TimeCount(remain_time, 1000);
            mTimeCount.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        
        // The timer is null if no code was sent and the screen was not resumed with time left.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕
            // Restores the button's colour, clickability and label, undoing the state set on each
            // tick.
            btn_getcode.setBackgroundResource(R.color.red);
            btn_getcode.setClickable(true);
            btn_getcode.setText(R.string.get_sms_auth);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            btn_getcode.setBackgroundResource(R.color.gray);
            btn_getcode.setClickable(false);
            // Integer division rounds down, so 119500 ms left shows as 119.
            btn_getcode.setText(millisUntilFinished / 1000 + "秒后重新接收");
        }
    }
}
