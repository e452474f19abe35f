/*
 * Lets the user bind a stored-value card either by an SMS code or by the card's password, with
 * isCaptcha choosing the mode and which input row and instructions are visible. Text watchers
 * enable the ensure button only when the card number and the active second field are both
 * non-empty. Button taps validate input, check the network and hand the request to the presenter,
 * which reports back through getCaptchaSuccess/getCaptchaFailure and bindSuccess/bindFailure. A
 * captcha success starts a two-minute countdown on the get-code button, and a bind success
 * broadcasts a flag through ListenerManager, clears the inputs and closes the screen.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.bind;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.util.encryption.RsaUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;

/**
 * 储值卡绑定
 */

public class StoreValueCardBindActivity extends BaseActivity<StoreValueCardBindPresenter> implements StoreValueCardBindContract.IStoreValueCardBindView {

    /**
     * Passed to ListenerManager after a successful bind; receivers recognise the event by this
     * exact string, so changing it breaks that link.
     */
    public static final String broadcast_flag_bind_card_success = "StoreValueCardBindSuccess";

    @Override    protected StoreValueCardBindPresenter getPresenter() {
        return new StoreValueCardBindPresenter(mContext, this);
    }

    @Override    protected int getLayoutId() {
        return R.layout.activity_store_value_card_bind;
    }

    @Override    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * ButterKnife injects these fields, so they must stay non-private and are usable only after
     * the views are bound.
     */
    @BindView(R.id.tv_title)            TextView tvTitle;
    @BindView(R.id.et_card_no)          ClearCommonEditText etCardNo;
    @BindView(R.id.ll_captcha)          LinearLayout llCaptcha;
    @BindView(R.id.et_captcha)          ClearCommonEditText etCaptcha;
    @BindView(R.id.tv_get_captcha)      TextView tvGetCaptcha;
    @BindView(R.id.ll_pwd)              LinearLayout llPwd;
    @BindView(R.id.et_pwd)              ClearCommonEditText etPwd;
    @BindView(R.id.tv_instruction)      TextView tvInstruction;
    @BindView(R.id.tv_ensure)           TextView tvEnsure;
    @BindView(R.id.tv_bind_method)      TextView tvBindMethod;
    @BindView(R.id.layout_progress)     ProgressLayout layoutProgress;

    // 卡密绑定与短信绑定的说明文字
    private final String passwordInstructions = "1. 卡密验证仅支持卡背面带有卡密的储值卡进行绑定；\n" +
            "2. 无卡密的储值卡，请到服务台登记手机号码后，切换到短信验证模式进行绑定；\n" +
            "3. 卡绑定后，可将卡内余额转入钱包、支持线上订单支付及使用钱包付款码在门店扫码支付；\n" +
            "4. 每张储值卡同时限绑一个帐户，如需切换绑定其他用户，请先在原帐户进行解绑操作；";
    private final String captchaInstructions = "1. 短信验证需确保储值卡有登记手机号码，未登记号码的卡可到各门店服务台进行办理；\n" +
            "2. 输入卡号后，点击“获取验证码”接收六位验证码，验证码2分钟内有效；\n" +
            "3. 卡绑定后，可将卡内余额转入钱包、支持线上订单支付及使用钱包付款码在门店扫码支付；\n" +
            "4. 每张储值卡同时限绑一个帐户，如需切换绑定其他用户，请先在原帐户进行解绑操作；";

    /**
     * Holds the countdown created by the latest captcha success; onFinish reads it through this
     * field.
     */
    private MyTimeCount myTimeCount;

    /**
     * False means password mode, which is the starting mode; the watchers, bindCard and
     * setBindMethodText all branch on it.
     */
    private boolean isCaptcha = false;

    /**
     * Listeners are attached first, then the default password mode is applied to the layout.
     */
    @Override    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        setListener();
        setBindMethodText(isCaptcha);
    }

    /**
     * The label on tvBindMethod names the other mode, because tapping it switches to that mode.
     */
    private void setBindMethodText(boolean isCaptcha) {
        if (isCaptcha) {
            tvInstruction.setText(captchaInstructions);
            llCaptcha.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.GONE);
            tvBindMethod.setText("卡密绑定");
        } else {
            tvInstruction.setText(passwordInstructions);
            llCaptcha.setVisibility(View.GONE);
            llPwd.setVisibility(View.VISIBLE);
            tvBindMethod.setText("短信验证");
        }
    }

    /**
     * The emoji filter is applied to the card-number and captcha fields only; the ensure button
     * starts disabled until the watchers see valid input.
     */
    private void setListener() {
        InputFilter[] filters = {new EmojiFilter()};
        etCardNo.setFilters(filters);
        etCaptcha.setFilters(filters);
        tvEnsure.setEnabled(false);

        etCardNo.addTextChangedListener(new TextWatcher() {
            @Override            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override            public void afterTextChanged(Editable s) {
                // A null or empty Editable counts as not filled.
                boolean isEditLegal = (!(s == null || s.length() <= 0));
                // Checks the field that belongs to the current mode: in password mode, card "123"
                // with an empty password leaves the button disabled.
                if (isCaptcha) {
                    String ed2Str = String.valueOf(etCaptcha.getText());
                    tvEnsure.setEnabled(isEditLegal && !TextUtils.isEmpty(ed2Str));
                } else {
                    String ed2Str = String.valueOf(etPwd.getText());
                    tvEnsure.setEnabled(isEditLegal && !TextUtils.isEmpty(ed2Str));
                }
            }
        });
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override            public void afterTextChanged(Editable s) {
                // These two watchers do not look at the mode. The enabled state is recomputed only
                // when text changes in one of the three fields, so switching mode alone does not
                // change it.
                boolean isEditLegal = (!(s == null || s.length() <= 0));
                String ed2Str = String.valueOf(etCardNo.getText());
                tvEnsure.setEnabled(isEditLegal && !TextUtils.isEmpty(ed2Str));
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override            public void afterTextChanged(Editable s) {
                boolean isEditLegal = (!(s == null || s.length() <= 0));
                String ed2Str = String.valueOf(etCardNo.getText());
                tvEnsure.setEnabled(isEditLegal && !TextUtils.isEmpty(ed2Str));
            }
        });
    }

    /**
     * Does nothing while the content is already showing. A layout that is INVISIBLE is made
     * visible, but a GONE layout is left as it is.
     */
    @Override    public void showLoading() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    /**
     * The error view gets an empty retry handler, so tapping it does nothing.
     */
    @Override    public void showError(String str) {
        layoutProgress.showError(viewIn -> {
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_ensure, R.id.tv_bind_method, R.id.tv_get_captcha})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bind_method:
                changeBindMethod();
                break;
            case R.id.tv_get_captcha:
                getCaptcha();
                break;
            case R.id.tv_ensure:
                bindCard();
                break;
        }
    }

    /**
     * An empty card number shows a toast and moves focus to the field. With no network reported,
     * nothing is sent, and the button is disabled only once the countdown starts ticking.
     */
    private void getCaptcha() {
        String cardNo = String.valueOf(etCardNo.getText());
        if (TextUtils.isEmpty(cardNo)) {
            MyUtil.showToast("请您输入储值卡卡号!");
            etCardNo.requestFocus();
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCaptcha(cardNo);
        }
    }

    @Override    public void getCaptchaSuccess() {
        // Two minutes is 120000 ms, ticking every 1000 ms.
        myTimeCount = new MyTimeCount(1000L * 60 * 2, 1000);
        myTimeCount.start();
    }

    /**
     * Restores the button so the user can request a code again.
     */
    @Override    public void getCaptchaFailure() {
        tvGetCaptcha.setEnabled(true);
        tvGetCaptcha.setText(R.string.get_check_code);
    }

    /**
     * Set by bindCard and read by bindByCaptcha and bindByPassword, so those two must only run
     * after bindCard has stored it.
     */
    private String cardNo;
    private void bindCard() {
        cardNo = String.valueOf(etCardNo.getText());
        if (TextUtils.isEmpty(cardNo)) {
            MyUtil.showToast("请您输入储值卡卡号!");
            etCardNo.requestFocus();
            return;
        }
        if (isCaptcha) {
            bindByCaptcha();
        } else {
            bindByPassword();
        }
    }

    /**
     * The captcha is trimmed before the empty check and the send, while the card number is sent as
     * typed.
     */
    private void bindByCaptcha() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String captcha = etCaptcha.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                MyUtil.showToast("请您输入验证码!");
                etCaptcha.requestFocus();
                return;
            }
            mPresenter.bindByCaptcha(cardNo, captcha);
        }
    }

    /**
     * The password is trimmed and upper-cased ("ab12 " becomes "AB12"). Its bytes are then
     * encrypted by RsaUtil with the embedded public key, and the result is Base64-encoded with
     * DEFAULT flags. Any exception prints the stack trace and returns without calling the
     * presenter.
     */
    private void bindByPassword() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String password = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                MyUtil.showToast("请您输入储值卡密码!");
                etPwd.requestFocus();
                return;
            }

            final String RSAPUBLICKEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpDrtECal8FBNcKz3JfoNrSo//Fw3TP99Xa1KrHHP6Zuqkc+GFDy+gmu1gpUc0c92BAIYiRkH3IP7ipD1KLJ8YwCZGhSW+kFoHU2JG2xk7+9m13919sCSzBKrYYv+5eKAWmB5hKwYuMVJjcbcoUV6st3dzcCiExEk+IuQ7vDSIhQIDAQAB";
            try {
                password = password.toUpperCase();
                password = android.util.Base64.encodeToString(RsaUtil.encryptByPublicKeyForSpilt(password.getBytes(), RSAPUBLICKEY), Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mPresenter.bindByPassword(cardNo, password);
        }
    }

    /**
     * Broadcasts before clearing the fields. Clearing fires the watchers, which disable the ensure
     * button before finish closes the screen.
     */
    @Override    public void bindSuccess() {
        sendBroadcast();
        etCardNo.setText("");
        etCaptcha.setText("");
        etPwd.setText("");
        finish();
    }

    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast(broadcast_flag_bind_card_success);
    }

    /**
     * No reaction here; the inputs and mode stay as they were so the user can retry.
     */
    @Override    public void bindFailure() {
    }

    /**
     * Text already typed in the hidden field is kept when the mode switches back.
     */
    private void changeBindMethod() {
        isCaptcha = !isCaptcha;
        setBindMethodText(isCaptcha);
    }

    /**
     * A non-static inner class that touches the activity's views directly; the null checks guard
     * against the button reference being gone when a callback arrives.
     */
    private class MyTimeCount extends CountDownTimer {
        private MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override        public void onTick(long millisUntilFinished) {
            if (null != tvGetCaptcha) {
                tvGetCaptcha.setEnabled(false);
                // Whole seconds by integer division: 119500 ms left shows "119s".
                tvGetCaptcha.setText(millisUntilFinished / 1000 + "s");
            }
        }
        @Override        public void onFinish() {
            if (null != myTimeCount) {
                myTimeCount.cancel();
            }
            if (null == tvGetCaptcha) {
                return;
            }
            tvGetCaptcha.setEnabled(true);
            tvGetCaptcha.setText(R.string.get_check_code);
        }
    }
}
