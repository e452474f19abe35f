/*
 * Bottom-anchored dialog fragment with three tappable views: two forward the tap to a
 * RechargeSuccessCallback set by the caller, and the third closes the dialog. The window is
 * resized and given a transparent background in onStart, and taps reach onClick through the
 * generated Butter Knife binding.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.frg.recharge;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;

public class RechargeSuccessFragment extends BaseDialogMVPFragment {
    /**
     * Optional listener; while it is null, taps on the two forwarding views do nothing and the
     * dialog stays open.
     */
    private RechargeSuccessCallback rechargeSuccessCallback;

    public interface RechargeSuccessCallback {
        void goOnRecharge();

        void goBalance();
    }

    /**
     * Arguments are an empty Bundle, so the fragment carries no input state of its own.
     */
    public static RechargeSuccessFragment newInstance() {
        Bundle args = new Bundle();
        RechargeSuccessFragment fragment = new RechargeSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_card_recharge_success;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart because the dialog's window exists by then; the attributes make it span
        // the full width at the bottom with height fitting its content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // A transparent window background means only the layout's own drawing shows, not the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_go_recharge, R.id.tv_balance, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_recharge:
                // Neither callback branch dismisses the dialog, so the callback must close it if
                // needed.
                if (rechargeSuccessCallback != null) {
                    rechargeSuccessCallback.goOnRecharge();
                }
                break;
            case R.id.tv_balance:
                if (rechargeSuccessCallback != null) {
                    rechargeSuccessCallback.goBalance();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public RechargeSuccessFragment setRechargeSuccessCallback(RechargeSuccessCallback rechargeSuccessCallback) {
        this.rechargeSuccessCallback = rechargeSuccessCallback;
        return this;
    }
}
