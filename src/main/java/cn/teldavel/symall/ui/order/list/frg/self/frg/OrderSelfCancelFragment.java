/*
 * Confirmation dialog shown before cancelling an order: the caller sets the order status text with
 * setType and a SelfCancelClickListener, and onActivityCreated picks the button and hint texts for
 * the two known statuses. Keeping the order just dismisses the dialog, while confirming the cancel
 * is passed to the listener. onStart fixes the window to a centred 280 by 245 dp box with a
 * transparent background.
 */
package cn.teldavel.symall.ui.order.list.frg.self.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.utils.DeviceUtil;

public class OrderSelfCancelFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * type is compared with these two status texts; any other value keeps the layout's default
     * wording.
     */
    private static final String VERIFY = "待核销";
    private static final String TO_PAY = "待付款";

    private View rooterView;
    private TextView tvInsistCancel;
    private TextView tvGoOn;
    private TextView tvHint;
    private String type;

    private SelfCancelClickListener selfCancelClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why it
        // is done here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉弹出框的标题栏
        // Inflated without a parent, so the root's layout size is ignored and the window size
        // comes from onStart instead.
        rooterView = inflater.inflate(R.layout.auto_pay_frg_order_cancel_hint, null);
        return rooterView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views found here are used in onActivityCreated, which runs after this callback.
        tvGoOn = (TextView) rooterView.findViewById(R.id.tv_go_on);
        tvInsistCancel = (TextView) rooterView.findViewById(R.id.tv_insist_cancel);
        tvHint = (TextView) rooterView.findViewById(R.id.tv_hint);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // type may be null if setType was not called (e.g. after the fragment is recreated);
        // the layout's default text is kept then.
        if (VERIFY.equals(type)) {
            tvGoOn.setText(CoreApplication.getInstance().getResources().getString(R.string.go_on_check));
            tvHint.setText(CoreApplication.getInstance().getResources().getString(R.string.auto_pay_cancel_hint_verify));
        } else if (TO_PAY.equals(type)) {
            tvGoOn.setText(CoreApplication.getInstance().getResources().getString(R.string.go_on_pay));
            tvHint.setText(CoreApplication.getInstance().getResources().getString(R.string.auto_pay_cancel_hint_to_pay));
        }
        setListener();
    }

    private void setListener() {
        tvGoOn.setOnClickListener(this);
        tvInsistCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Going on only closes the dialog; insisting on the cancel does not dismiss it here, so
        // the dialog stays open unless the listener closes it.
        switch (v.getId()) {
            case R.id.tv_go_on:
                this.dismiss();
                break;
            case R.id.tv_insist_cancel:
                if (selfCancelClickListener != null)
                    selfCancelClickListener.ensureCancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The sizes passed to DeviceUtil.dp2px are in dp.
        params.width = DeviceUtil.dp2px(getActivity(), 280);// 宽度
        params.height = DeviceUtil.dp2px(getActivity(), 245);// 高度
        window.setAttributes(params);
        // A fully transparent window background, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 设置透明背景
    }

    public String getType() {
        return type;
    }

    /**
     * Has effect only if called before onActivityCreated, since the texts are chosen there once.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setSelfCancelClickListener(SelfCancelClickListener selfCancelClickListener) {
        this.selfCancelClickListener = selfCancelClickListener;
    }

    public interface SelfCancelClickListener {
        void ensureCancel();
    }
}
