/*
 * Shows a bottom dialog that the user cannot cancel, built from a CheckResultOrder: title,
 * currency symbol plus an enlarged amount, detail rows and an action button. If a password is
 * already set, tapping the button opens a child PayPasswordFragment and passes the entered
 * password to the PayCodeOrderListener for checking; otherwise it asks the listener to set one.
 * The host drives the rest through the listener, dismissPayPasswordFragment and setEmpty. The
 * close icon goes to the listener, or dismisses the dialog directly when no listener is set.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.member.password.pay.frg.PayPasswordFragment;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.CheckResultOrder;

public class WalletPayCodeOrderFragment extends BaseDialogMVPFragment {

    @BindView(R.id.tv_pay_code_title)
    TextView tvPayCodeTitle;//条码标题

    @BindView(R.id.tv_pay_code_order_amount)
    TextView tvPayCodeOrderAmount;//订单金额

    @BindView(R.id.rv_pay_code_order_item)
    RecyclerView rvPayCodeOrderItem;//条码订单详情

    @BindView(R.id.tv_order_action)
    TextView tvOrderAction;//点击按钮

    private PayCodeOrderAdapter orderAdapter;
    private CheckResultOrder checkResultOrder;
    /**
     * Holds the child password dialog so it can be dismissed or cleared later; each
     * showPayPasswordFragment call replaces it.
     */
    private PayPasswordFragment payPasswordFragment;
    /**
     * This listener is optional: when it is null, close dismisses the dialog directly, and the
     * set-password and check-password calls are skipped.
     */
    private PayCodeOrderListener payCodeOrderListener;

    /**
     * The "order" key written here must match the key read back in initEventAndData.
     */
    public static WalletPayCodeOrderFragment newInstance(CheckResultOrder order) {
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        WalletPayCodeOrderFragment fragment = new WalletPayCodeOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_pay_code_order;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        orderAdapter = new PayCodeOrderAdapter();
        rvPayCodeOrderItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvPayCodeOrderItem.setAdapter(orderAdapter);

        // This guarded read means that missing arguments or a missing key leave checkResultOrder
        // null, and the views stay unfilled.
        if (null != getArguments() && getArguments().containsKey("order")) {
            checkResultOrder = (CheckResultOrder)getArguments().getSerializable("order");
        }

        if (null != checkResultOrder) {
            tvPayCodeTitle.setText(checkResultOrder.getTitle());

            String rmb = checkResultOrder.getRmb();
            // Example: rmb "¥" and amount "25.00" give "¥25.00"; the span from index 1 to 6
            // enlarges only "25.00" to 1.5 times the size.
            String amount = rmb + checkResultOrder.getOrderAmount();
            SpannableString ss = new SpannableString(amount);
            ss.setSpan(new RelativeSizeSpan(1.5f), rmb.length(), amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
            tvPayCodeOrderAmount.setText(ss);

            tvOrderAction.setText(checkResultOrder.getButtonWord());
            // The detail rows are passed to PayCodeOrderAdapter, one line per
            // CheckResultOrderItem.
            orderAdapter.setNewData(checkResultOrder.getItems());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both settings are off, so neither a back press nor a tap outside dismisses the dialog;
        // it closes through the close icon or a host call.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // The key listener returns true for the back key, which consumes it; any other key returns
        // false and passes on.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @OnClick({R.id.iv_close, R.id.tv_order_action})
    void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_close:
                if (null != payCodeOrderListener) {
                    payCodeOrderListener.close();
                } else {
                    WalletPayCodeOrderFragment.this.dismiss();
                }
                break;
            case R.id.tv_order_action:
                // The button's effect depends on initPassword: true shows the password entry here,
                // and false hands over to the listener to set a password first.
                if (checkResultOrder.isInitPassword()) {
                    showPayPasswordFragment();
                } else {
                    if (null != payCodeOrderListener) {
                        payCodeOrderListener.setPayPassword();
                    }
                }
                break;
        }
    }

    private void showPayPasswordFragment() {
        // Any visible earlier password dialog is dismissed first, so two are never stacked.
        dismissPayPasswordFragment();

        payPasswordFragment = PayPasswordFragment.newInstance();
        // The password dialog is shown in this dialog's child fragment manager, so it belongs to
        // this dialog rather than to the activity.
        payPasswordFragment.showAllowingStateLoss(getChildFragmentManager(), "WalletPayCodeOrderFragment");
        // The listener is attached after showing; onComplete forwards the entered password to the
        // host for checking.
        payPasswordFragment.setCompleteListener(new PayPasswordFragment.CompleteListener() {
            @Override
            public void onComplete(String password) {
                if (null != payCodeOrderListener) {
                    payCodeOrderListener.checkPayPassword(password);
                }
            }
        });
    }

    public void dismissPayPasswordFragment() {
        // Only a non-null, visible instance is dismissed; a null or hidden one is left alone.
        if (payPasswordFragment != null && payPasswordFragment.isVisible()) {
            payPasswordFragment.dismiss();
        }
    }

    public void setEmpty() {
        // Resets the password entry to an empty string; it relies on showPayPasswordFragment
        // having already created payPasswordFragment.
        payPasswordFragment.setViewPayPassword("");
    }

    public void setPayCodeOrderListener(PayCodeOrderListener payCodeOrderListener) {
        this.payCodeOrderListener = payCodeOrderListener;
    }

    /**
     * These are the callbacks the host implements: setPayPassword when no password is set yet,
     * checkPayPassword with the entered password, and close for the close icon.
     */
    public interface PayCodeOrderListener {

        void setPayPassword();

        void checkPayPassword(String password);

        void close();
    }
}
