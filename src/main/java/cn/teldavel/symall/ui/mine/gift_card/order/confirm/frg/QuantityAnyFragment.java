/*
 * Shows a centered dialog where the user types a quantity for an Amount passed in the arguments
 * bundle, and returns that Amount through a callback. newInstance stores the Amount under the
 * "amount" key, and initEventAndData pre-fills etQuantity, which the binding class must already
 * have set. onStart sizes the window. onClick checks the text, writes it into the Amount and calls
 * the callback, which setQuantityChooseCallback must have set first.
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
import cn.teldavel.symall.utils.MyUtil;

public class QuantityAnyFragment extends BaseDialogMVPFragment {

    EditText etQuantity;
    private Amount amount;
    private QuantityChooseCallback quantityChooseCallback;

    public static QuantityAnyFragment newInstance(Amount amount) {

        Bundle args = new Bundle();
        args.putSerializable("amount", amount);
        QuantityAnyFragment fragment = new QuantityAnyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            // Stays null if the bundle holds no Amount; onClick then only dismisses on confirm.
            amount = (Amount) getArguments().getSerializable("amount");
            if (amount != null) {
                String quantity = amount.getQuantity();
                // An empty stored quantity leaves the field blank; otherwise the text is
                // pre-filled and the cursor is placed after it, e.g. "5" gives position 1.
                if (!TextUtils.isEmpty(quantity)) {
                    etQuantity.setText(quantity);
                    etQuantity.setSelection(quantity.length());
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
        // Integer arithmetic, e.g. a width of 1080 gives 720 pixels.
        params.width = CoreApplication.DEVICE_WIDTH * 2 / 3;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Transparent background so only the layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Wired to tv_cancel and tv_ensure by the binding class.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ensure:
                if (quantityChooseCallback != null) {
                    String quantity = etQuantity.getText().toString();
                    if (amount == null) {
                        dismiss();
                        return;
                    }
                    if (TextUtils.isEmpty(quantity)) {
                        MyUtil.showToast("数量不能为空!");
                        return;
                    }

                    // An unchanged quantity closes without calling the callback.
                    if (quantity.equals(amount.getQuantity())) {
                        dismiss();
                        return;
                    }
                    // Writes into the Amount from the arguments, so the callback gets that same
                    // object with the new quantity.
                    amount.setQuantity(quantity);
                    quantityChooseCallback.choose(amount);
                    dismiss();
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this for chaining after newInstance.
     */
    public QuantityAnyFragment setQuantityChooseCallback(QuantityChooseCallback quantityChooseCallback) {
        this.quantityChooseCallback = quantityChooseCallback;
        return this;
    }

    public interface QuantityChooseCallback {
        void choose(Amount amount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_card_order_confirm_quantity_any;
    }
}
