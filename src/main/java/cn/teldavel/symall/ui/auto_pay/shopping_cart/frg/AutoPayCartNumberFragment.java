/*
 * Shows a centred dialog for editing one cart product's quantity. newInstance stores the product
 * in the arguments, and onActivityCreated reads it back, fills the text field and wires the four
 * buttons. The product must therefore be supplied through newInstance before the dialog is shown.
 * The minus button stops at 1 and the plus button at 9999, and a text watcher disables minus at 1
 * or below. Confirming a non-empty value other than "0" that differs from the start value calls
 * updateQuantity on a ShoppingCartActivity host; an unchanged value just closes the dialog.
 */
package cn.teldavel.symall.ui.auto_pay.shopping_cart.frg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCartProduct;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.ShoppingCartActivity;
import cn.teldavel.symall.utils.MyUtil;

public class AutoPayCartNumberFragment extends BaseDialogFragment implements View.OnClickListener {

    private TextView cancel, ensure;
    private ImageView reduce, add;
    private EditText quantityEt;
    private View view;
    private int quantity; //初始数量
    /**
     * Text form of the starting quantity. The ensure handler compares the trimmed input against it
     * to decide whether anything changed.
     */
    private String lastQuantity; //最后数量
    private AutoPayCartProduct autoPayCartProduct;
    /**
     * Set in onActivityCreated. The ensure handler forwards an update only when this is a
     * ShoppingCartActivity.
     */
    private Activity activity;

    /**
     * Stores the product under the autoPayCartProduct key, which onActivityCreated reads back.
     */
    public static AutoPayCartNumberFragment newInstance(AutoPayCartProduct autoPayCartProduct) {
        AutoPayCartNumberFragment fragment = new AutoPayCartNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("autoPayCartProduct", autoPayCartProduct);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar. This is done here, before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.frg_cart_number, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getActivity() != null) {
            activity = getActivity();
        }
        super.onActivityCreated(savedInstanceState);

        reduce = (ImageView) view.findViewById(R.id.cart_number_reduce);
        add = (ImageView) view.findViewById(R.id.cart_number_add);
        cancel = (TextView) view.findViewById(R.id.cart_number_cancel);
        ensure = (TextView) view.findViewById(R.id.cart_number_ensure);
        quantityEt = (EditText) view.findViewById(R.id.cart_number_quantity);

        autoPayCartProduct = (AutoPayCartProduct) getArguments().getSerializable("autoPayCartProduct");

        quantity = autoPayCartProduct.getQuantity();
        // For example, a quantity of 3 becomes "3", the same form as the trimmed text the ensure
        // handler compares against.
        lastQuantity = quantity + "";
        quantityEt.setText(String.valueOf(quantity));
        // Moves the cursor to the end, so typing extends the number.
        quantityEt.setSelection(quantityEt.getText().length());
        reduce.setOnClickListener(this);
        add.setOnClickListener(this);
        cancel.setOnClickListener(this);
        ensure.setOnClickListener(this);

        quantityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0, so clearing the field disables minus too. For example,
                // "1" or "" disables it and "2" enables it.
                int quantity = TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString());
                if (quantity <= 1) {
                    reduce.setClickable(false);
                } else {
                    reduce.setClickable(true);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is four fifths of CoreApplication.DEVICE_WIDTH, so 1080 gives 864. The height
        // wraps the content.
        params.width = CoreApplication.DEVICE_WIDTH * 4 / 5;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        int quantity;
        String quantity_str;
        switch (v.getId()) {
            // Empty input gets a toast instead of being parsed. A value of 1 or less is left as it
            // is; anything higher drops by one, so 5 becomes 4.
            case R.id.cart_number_reduce:
                quantity_str = quantityEt.getText().toString();
                if (TextUtils.isEmpty(quantity_str)) {
                    MyUtil.showToast("请输入正确的商品数量");
                    return;
                }
                quantity = Integer.parseInt(quantityEt.getText().toString());
                if (quantity <= 1) {
                    return;
                }
                quantity--;
                quantityEt.setText(String.valueOf(quantity));
                quantityEt.setSelection(quantityEt.getText().length());
                break;
            // Empty input counts as 0, so plus then gives 1. A value at or above 9999 is left
            // unchanged, so 9998 goes to 9999 and no further.
            case R.id.cart_number_add:
                quantity_str = quantityEt.getText().toString();
                quantity = TextUtils.isEmpty(quantity_str) ? 0 : Integer.parseInt(quantityEt.getText().toString());

                if (quantity >= 9999) {
                    return;
                }
                quantity++;
                quantityEt.setText(String.valueOf(quantity));
                quantityEt.setSelection(quantityEt.getText().length());
                break;
            case R.id.cart_number_cancel:
                dismiss();
                break;
            // Empty input or exactly "0" gets a toast. Because the text is trimmed, " 3 " equals a
            // lastQuantity of "3", so the dialog just closes.
            case R.id.cart_number_ensure:
                quantity_str = quantityEt.getText().toString().trim();
                if(TextUtils.isEmpty(quantity_str) || "0".equals(quantity_str)){
                    MyUtil.showToast("请输入正确的商品数量");
                    return;
                }
                if (lastQuantity.equals(quantity_str)) {
                    dismiss();
                    return;
                }
                // Only a ShoppingCartActivity host receives the update. It is given the product id
                // as a string and the field text untrimmed.
                if(activity != null && activity instanceof  ShoppingCartActivity){
                    ((ShoppingCartActivity) activity).updateQuantity(String.valueOf(autoPayCartProduct.getId()), quantityEt.getText().toString());
                }
                break;
        }
    }
}
