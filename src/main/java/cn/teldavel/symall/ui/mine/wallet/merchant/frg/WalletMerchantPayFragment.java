/*
 * Shows a bottom dialog that offers payment by scan and by face, and the two flags given to
 * newInstance decide which rows appear. The caller attaches a PayListener through setListener.
 * Picking a row closes the dialog, calls the matching listener method and then broadcasts "goPay"
 * through ListenerManager. With no listener the pay rows do nothing, and cancel only closes the
 * dialog.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.listener.ListenerManager;

public class WalletMerchantPayFragment extends BaseDialogMVPFragment {

    @BindView(R.id.ll_go_scan_pay)
    LinearLayout llGoScanPay;
    @BindView(R.id.ll_go_face_pay)
    LinearLayout llGoFacePay;

    private PayListener listener;

    /**
     * The flags go into the arguments Bundle so they survive when the fragment is recreated.
     * initEventAndData reads them back with false as the default, so a missing flag hides its row.
     */
    public static WalletMerchantPayFragment newInstance(boolean scanPay, boolean facePay) {
        WalletMerchantPayFragment fragment = new WalletMerchantPayFragment();
        Bundle args = new Bundle();
        args.putBoolean("scanPay", scanPay);
        args.putBoolean("facePay", facePay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        boolean scanPay = getArguments().getBoolean("scanPay", false);
        boolean facePay = getArguments().getBoolean("facePay", false);

        // GONE is used rather than INVISIBLE so a hidden row takes no space, and the other row
        // moves up.
        llGoScanPay.setVisibility(scanPay ? View.VISIBLE : View.GONE);
        llGoFacePay.setVisibility(facePay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it is styled here: pinned to the bottom, full
        // width, with a transparent background so the layout's own background shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.ll_go_scan_pay, R.id.ll_go_face_pay, R.id.tv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_go_scan_pay:
                // With no listener attached, tapping a pay row leaves the dialog open and sends no
                // broadcast.
                if (listener != null) {
                    // The order is fixed: close the dialog, then notify the listener, then
                    // broadcast "goPay".
                    dismiss();
                    listener.onScanPay();
                    sendBroadcast();
                }
                break;
            case R.id.ll_go_face_pay:
                if (listener != null) {
                    dismiss();
                    listener.onFacePay();
                    sendBroadcast();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void sendBroadcast() {
        ListenerManager.getInstance().sendBroadCast("goPay");
    }

    /**
     * Returns this so it can be chained, as in newInstance(true, false).setListener(l). The
     * listener is a plain field that is not saved in the arguments, so a fragment rebuilt by the
     * system starts with a null listener.
     */
    public WalletMerchantPayFragment setListener(PayListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet_merchant_pay;
    }

    public interface PayListener {

        void onScanPay();

        void onFacePay();
    }
}
