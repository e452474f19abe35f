/*
 * Links the fragment's layout to its fields and click handler. It assigns the two pay rows to
 * llGoScanPay and llGoFacePay and sends clicks on them and on tv_cancel to target.onClick. It
 * keeps its own references to the three views so unbind can remove their listeners. unbind clears
 * everything and may run only once.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.frg;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class WalletMerchantPayFragment_ViewBinding implements Unbinder {

    private WalletMerchantPayFragment target;

    private View scanPayView;
    private View facePayView;
    private View cancelView;

    public WalletMerchantPayFragment_ViewBinding(final WalletMerchantPayFragment target, View source) {
        this.target = target;

        // findRequiredView throws if source lacks this id, and the description string names the
        // field and the method in that error.
        View viewHelp = Utils.findRequiredView(source, R.id.ll_go_scan_pay, "field 'llGoScanPay' and method 'onClick'");
        this.target.llGoScanPay = Utils.castView(viewHelp, R.id.ll_go_scan_pay, "field 'llGoScanPay'", LinearLayout.class);
        this.scanPayView = viewHelp;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession before
        // forwarding a click to onClick.
        this.scanPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        View viewAdvice = Utils.findRequiredView(source, R.id.ll_go_face_pay, "field 'llGoFacePay' and method 'onClick'");
        this.target.llGoFacePay = Utils.castView(viewAdvice, R.id.ll_go_face_pay, "field 'llGoFacePay'", LinearLayout.class);
        this.facePayView = viewAdvice;
        this.facePayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Cancel is bound only to the method and has no field, so only the view reference is kept,
        // for unbind.
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        this.cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WalletMerchantPayFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is nulled before the rest is cleared, so the guard above rejects any further
        // call.
        this.target = null;

        target.llGoScanPay = null;
        target.llGoFacePay = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the fragment.
        this.scanPayView.setOnClickListener(null);
        this.scanPayView = null;

        this.facePayView.setOnClickListener(null);
        this.facePayView = null;

        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
