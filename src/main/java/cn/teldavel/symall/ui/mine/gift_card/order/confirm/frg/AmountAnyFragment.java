/*
 * Shows a centered dialog where the user types a custom amount for an Amount passed in the
 * arguments bundle, and hands that same Amount back through a callback. newInstance stores the
 * Amount under the "amount" key, and initEventAndData reads it back to pre-fill or hint etAmount,
 * which the binding class must already have set. onStart sizes the window. onClick validates the
 * text and writes it into the Amount before calling the callback, so setAmountChooseCallback must
 * be called before confirm for any result to reach the caller.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.frg;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.Amount;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.AmountActual;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;

public class AmountAnyFragment extends BaseDialogMVPFragment {

    EditText etAmount;

    private Amount amount;
    private AmountChooseCallback amountChooseCallback;

    public static AmountAnyFragment newInstance(Amount amount) {

        Bundle args = new Bundle();
        args.putSerializable("amount", amount);
        AmountAnyFragment fragment = new AmountAnyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            // Deserialized from the key written in newInstance; stays null if the bundle held
            // none, which onClick then treats as dismiss-only.
            amount = (Amount) getArguments().getSerializable("amount");
            if (amount != null) {
                List<AmountActual> actualAmountList = amount.getActualAmount();
                String amountValue = amount.getAmount();
                // A stored value of "0" or empty means no custom amount yet, so the first
                // actual-amount entry's name is shown as a hint; otherwise the stored value is
                // pre-filled.
                if ("0".equals(amountValue) || TextUtils.isEmpty(amountValue)) {
                    etAmount.setHint(actualAmountList.get(0).getName());
                } else {
                    etAmount.setText(amountValue);
                    // Puts the cursor after the pre-filled text, e.g. "100" gives position 3.
                    etAmount.setSelection(amountValue.length());
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Multiplies before dividing in integers, e.g. a width of 1080 gives 2160 / 3 = 720
        // pixels.
        params.width = CoreApplication.DEVICE_WIDTH * 2 / 3;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A transparent window background lets only the layout's own background show around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Wired to tv_cancel and tv_ensure by the binding class; confirm with no callback set only
     * dismisses.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ensure:
                if (amountChooseCallback != null) {
                    String anyAmount = etAmount.getText().toString();
                    if (amount == null) {
                        dismiss();
                        return;
                    }
                    if (TextUtils.isEmpty(anyAmount)) {
                        MyUtil.showToast("自定义金额不能为空!");
                        return;
                    }
                    // Re-entering the current value closes the dialog without calling the
                    // callback, so the caller hears only about real changes.
                    if (anyAmount.equals(amount.getAmount())) {
                        dismiss();
                        return;
                    }
                    // Mutates the Amount read from the arguments, so the callback receives that
                    // same object carrying the new text.
                    amount.setAmount(anyAmount);
                    amountChooseCallback.choose(amount);
                    dismiss();
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public AmountAnyFragment setAmountChooseCallback(AmountChooseCallback amountChooseCallback) {
        this.amountChooseCallback = amountChooseCallback;
        return this;
    }

    public interface AmountChooseCallback {
        void choose(Amount amount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_card_order_confirm_amount_any;
    }
}
