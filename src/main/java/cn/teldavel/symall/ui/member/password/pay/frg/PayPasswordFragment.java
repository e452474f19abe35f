/*
 * Shows a bottom-anchored dialog that collects a payment password and hands the finished entry to
 * a caller-supplied listener. A caller builds it with newInstance, attaches a CompleteListener
 * through the chainable setter, and shows it. initEventAndData then focuses the
 * PasswordInputEditText, opens the soft keyboard and forwards its completion event. onStart sizes
 * the window and blocks back and outside-touch cancelling, so the close icon, whose click reaches
 * onClick through the view binding, is the only way out.
 */
package cn.teldavel.symall.ui.member.password.pay.frg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.widget.edit_text.PasswordInputEditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * description:支付密码输入窗口
 */
public class PayPasswordFragment extends BaseDialogMVPFragment {

    /**
     * Assigned by the view binding, so it is null until binding runs and again after unbind.
     */
    PasswordInputEditText viewPayPassword;

    private CompleteListener completeListener;

    public static PayPasswordFragment newInstance() {
        Bundle args = new Bundle();
        PayPasswordFragment fragment = new PayPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_password;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        //弹出键盘
        viewPayPassword.setFocusable(true);
        viewPayPassword.setFocusableInTouchMode(true);
        viewPayPassword.requestFocus();
        // The keyboard request runs 200 ms later on a Timer thread rather than straight after
        // requestFocus.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        viewPayPassword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(viewPayPassword, 0);
            }
        }, 200);

        // completeListener is read when the password completes, not when this lambda is made, so a
        // listener set after showing still receives it; with none set the password is dropped.
        viewPayPassword.setOnCompleteListener(password -> {
            if (completeListener != null) {
                completeListener.onComplete(password);
            }
        });
    }

    public void setViewPayPassword(String payPassword) {
        viewPayPassword.setText(payPassword);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams linearParams = window.getAttributes();
        linearParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        linearParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度设置为内容高度
        linearParams.gravity = Gravity.BOTTOM;//在底部显示
        window.setAttributes(linearParams);
        //设置背景为空，才能显示dialog圆角效果
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //禁用返回键和点击外部关闭
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returns true for both the down and the up event of the back key, consuming them; every
        // other key returns false and keeps its normal handling.
        getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> i == KeyEvent.KEYCODE_BACK);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the call can chain after newInstance.
     */
    public PayPasswordFragment setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
        return this;
    }

    public interface CompleteListener {
        void onComplete(String password);
    }
}
