/*
 * A quantity stepper widget: it inflates a layout with add and reduce buttons around an editable
 * number field and keeps the count within bounds. Button clicks read the field, step the value by
 * one and check it with isFitRequestQuantity. The new value then goes to an UpdateTextListener if
 * one is set, or else is written straight into the field. Typed edits are checked in
 * afterTextChanged only while the view has focus, and are only passed on to the listener. A click
 * on the field itself is handed to ShowNumberFragmentListener.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.MyUtil;

public class QuantityView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private ImageView ivAdd;
    private ImageView ivReduce;
    private EditText etQuantity;

    private UpdateTextListener updateTextListener;
    private ShowNumberFragmentListener showNumberFragmentListener;

    private int maxQuantity = 50;
    private int maxLength = 3;
    /**
     * Set once when the object is built, as 10 to the power maxLength: with the default of 3 this
     * is 1000, so the largest value allowed by length is 999. A later setMaxLength call does not
     * change it.
     */
    private int maxSize = (int) Math.pow(10, maxLength);

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // lookups below search this view.
        View view = inflater.inflate(R.layout.quantity_view, this);
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        ivReduce = (ImageView) view.findViewById(R.id.iv_reduce);
        etQuantity = (EditText) view.findViewById(R.id.et_quantity);

        ivAdd.setOnClickListener(this);
        ivReduce.setOnClickListener(this);
        etQuantity.addTextChangedListener(this);
        etQuantity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An empty field counts as 0; otherwise it must hold a plain integer, or parseInt throws.
        String text = etQuantity.getText().toString().trim();
        int quantity = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        switch (v.getId()) {
            case R.id.iv_add:
                // With the default maxQuantity of 50 and a field showing 50, only a toast is shown
                // and the value stays the same.
                if (quantity >= maxQuantity) {
                    MyUtil.showToast("商品不能再多了");
                } else if (quantity >= 999) {
                    MyUtil.showToast("商品数量最多不能超过" + maxSize);
                    setText(String.valueOf(maxSize - 1));
                } else {
                    quantity += 1;
                    // When a listener is set, the field is not written here, so the shown value
                    // changes only if the listener calls setText.
                    if (isFitRequestQuantity(String.valueOf(quantity))) {
                        if (updateTextListener != null) {
                            updateTextListener.update(String.valueOf(quantity), this);
                        } else {
                            setText(String.valueOf(quantity));
                        }
                    }
                }
                break;
            case R.id.iv_reduce:
                // Reduce stops at 1, so a click at 1 only shows a toast.
                if (quantity <= 1) {
                    MyUtil.showToast("商品不能再少了");
                } else {
                    quantity -= 1;
                    if (isFitRequestQuantity(String.valueOf(quantity))) {
                        if (updateTextListener != null) {
                            updateTextListener.update(String.valueOf(quantity), this);
                        } else {
                            setText(String.valueOf(quantity));
                        }
                    }
                }
                break;
            case R.id.et_quantity:
                if (showNumberFragmentListener != null) {
                    showNumberFragmentListener.showNumberFragment(this);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set while the view has no focus skips both the check and the listener.
        if (hasFocus()) {
            String quantity = s.toString();
            if (isFitRequestQuantity(quantity)) {
                if (updateTextListener != null) {
                    updateTextListener.update(String.valueOf(quantity), this);
                }
            }
        }
    }

    private boolean isFitRequestQuantity(String quantity) {
        // Empty text and "0" are rejected without a toast.
        if (TextUtils.isEmpty(quantity) || quantity.equals("0")) {
            return false;
        } else {
            int requestQuantity = Integer.parseInt(quantity);
            if (requestQuantity <= 0) {
                return false;
            }
            // For example, with maxQuantity 50, typing "75" shows a toast and resets the field to
            // 50. That fires afterTextChanged again with "50", which passes the check and reaches
            // the listener.
            if (requestQuantity > maxQuantity) {
                MyUtil.showToast("商品数量不能超过" + maxQuantity);
                if (hasFocus()) {
                    setText(String.valueOf(maxQuantity));
                }
                return false;
            }
            // This runs after the maxQuantity check, so it matters only when maxQuantity allows
            // more digits than maxLength. With maxQuantity 2000, "1500" has 4 digits, more than 3,
            // so the field becomes 999.
            if (quantity.length() > maxLength) {
                MyUtil.showToast("商品数量最多不能超过" + maxSize);
                if (hasFocus()) {
                    setText(String.valueOf(maxSize - 1));
                }
                return false;
            }
        }
        return true;
    }

    public void setText(String quantity) {
        etQuantity.setText(quantity);
        if (!TextUtils.isEmpty(quantity)) {
            // Puts the cursor after the last digit so that further typing appends.
            etQuantity.setSelection(quantity.length());
        }
    }

    public UpdateTextListener getUpdateTextListener() {
        return updateTextListener;
    }

    public void setUpdateTextListener(UpdateTextListener listener) {
        updateTextListener = listener;
    }

    public ShowNumberFragmentListener getShowNumberFragmentListener() {
        return showNumberFragmentListener;
    }

    public void setShowNumberFragmentListener(ShowNumberFragmentListener listener) {
        showNumberFragmentListener = listener;
    }

    /**
     * Returns the trimmed text, which may be empty. Callers must parse it themselves.
     */
    public String getQuantity() {
        return etQuantity.getText().toString().trim();
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Disables all three children. A disabled field also stops taking clicks and typing.
     */
    public void setViewEnabled(boolean enabled) {
        ivAdd.setEnabled(enabled);
        ivReduce.setEnabled(enabled);
        etQuantity.setEnabled(enabled);
    }

    public void setViewFocusable(boolean focusable) {
        etQuantity.setFocusable(focusable);
    }

    /**
     * Receives each accepted quantity as a string, together with the view it came from.
     */
    public interface UpdateTextListener {
        void update(String quantity, QuantityView quantityView);
    }

    /**
     * Called when the quantity field itself is clicked.
     */
    public interface ShowNumberFragmentListener {
        void showNumberFragment(QuantityView quantityView);
    }
}
