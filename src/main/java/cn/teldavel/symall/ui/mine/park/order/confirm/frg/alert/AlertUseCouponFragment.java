/*
 * Modal dialog that inflates fragment_alert_use_coupon, centres itself at its content size on a
 * transparent window, and cannot be dismissed by Back or an outside touch. Its cancel and ensure
 * views are wired to onClick by AlertUseCouponFragment_ViewBinding. Ensure reports to an
 * AlertClickListener supplied through the chained setter.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.frg.alert;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;

public class AlertUseCouponFragment extends BaseDialogMVPFragment {

    private AlertClickListener alertClickListener;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The window layout is adjusted in onStart because the dialog and its window exist by this
        // point in a DialogFragment's lifecycle.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER; //把Dialog加到中间
        params.width = WindowManager.LayoutParams.WRAP_CONTENT; //Dialog的宽度包裹内容
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //Dialog的高度包裹内容
        window.setAttributes(params);
        // Replacing the default window background with a transparent one leaves only the layout's
        // own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //设置点击外部不能取消
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Package-private so the binding class in the same package can call it.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ensure:
                // Without a listener, ensure does nothing and the dialog stays open. Since it is
                // not cancelable, tv_cancel is then the only way to close it.
                if (alertClickListener != null) {
                    alertClickListener.onEnsure();
                    dismiss();
                }
                break;
        }
    }

    public AlertUseCouponFragment setAlertClickListener(AlertClickListener alertClickListener) {
        this.alertClickListener = alertClickListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alert_use_coupon;
    }

    public interface AlertClickListener {
        void onEnsure();
    }
}
