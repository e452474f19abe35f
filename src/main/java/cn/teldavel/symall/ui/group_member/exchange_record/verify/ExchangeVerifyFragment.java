/*
 * Shows a full-screen dialog where a four-digit redemption password is typed on an on-screen
 * keypad and passed to a VerifyListener. One onClick handler serves the background, the content
 * area, the ensure button and every leaf key of the keypad, and it sorts taps by view type and id.
 * The VerifyEditText reports a full entry through its listener into mPassword, and the ensure tap
 * checks that value before calling verify.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.verify;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.widget.edit_text.VerifyEditText;

public class ExchangeVerifyFragment extends BaseDialogMVPFragment implements View.OnClickListener {
    View viewBackground;
    LinearLayout llVerifyContent;
    VerifyEditText vePassword;
    LinearLayout llCustomKeyboard;
    TextView tvEnsure;

    // 输入的密码
    private String mPassword;
    /**
     * Null until setVerifyListener is called; while it is null the ensure tap does nothing.
     */
    private VerifyListener verifyListener;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Making the window match the parent on both axes, with a transparent background, lets the
        // layout's own views fill the whole screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 是否能通过返回键或者外部区域点击关闭
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void setListener() {
        viewBackground.setOnClickListener(this);
        llVerifyContent.setOnClickListener(this);

        // The keypad is walked rather than bound key by key, so keys added to it in the layout get
        // the listener with no code change.
        setItemClickListener(llCustomKeyboard);
        tvEnsure.setOnClickListener(this);

        vePassword.setPasswordFullListener(new VerifyEditText.PasswordFullListener() {
            @Override
            public void passwordFull(String password) {
                // Holds the latest full entry, and the ensure tap sends this value rather than the
                // current text.
                mPassword = password;
            }
        });
    }

    /**
     * 递归为每个item设置点击事件
     *
     * @param view 点击view
     */
    private void setItemClickListener(View view) {
        // Only leaf views get the listener; a nested group is descended into, so keys inside rows
        // of the keypad are reached too.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int size = viewGroup.getChildCount();
            for (int i = 0; i < size; i++) {
                setItemClickListener(viewGroup.getChildAt(i));
            }
        } else {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The ensure button is itself a TextView, so its id is checked before the branch that
        // treats any other TextView as a digit key.
        if (v instanceof TextView) {
            // 数字
            if (v.getId() == R.id.tv_ensure) {
                if (verifyListener != null) {
                    String password = String.valueOf(vePassword.getText()).trim();
                    // For example, text "123" fails the length test and shows the toast.
                    if (TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(password) || (password.length() != 4)){
                        MyUtil.showToast("请输入正确的核销密码!");
                        return;
                    }
                    verifyListener.verify(mPassword);
                }
            } else {
                String addNumber = ((TextView) v).getText().toString().trim();
                vePassword.addPassword(addNumber);
            }
        } else if (v instanceof ImageView) {
            // 删除
            vePassword.deletePassword();
        } else {
            // Views that are neither TextView nor ImageView arrive here; the content area's empty
            // branch means a tap on it neither types nor closes the dialog.
            if (v.getId() == R.id.view_background) {
                // 点击背景关闭
                dismiss();
            } else if (v.getId() == R.id.ll_verify_content) {
                // 点击中间内容区域

            }
        }
    }

    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public interface VerifyListener {
        void verify(String password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_verify_fragment;
    }
}
