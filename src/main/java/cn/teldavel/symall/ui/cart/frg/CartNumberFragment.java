/*
 * Centered dialog for editing one cart line's quantity. It starts from the item id and quantity
 * passed as arguments and lets the user change the number with minus and plus buttons or by typing
 * it. On confirm, it passes the item id and new quantity to a CartNumberCallBack. The callback
 * must be set with setCartNumberCallBack before the user confirms; otherwise confirm does nothing
 * and the dialog stays open. onActivityCreated wires up the views after onCreateView has inflated
 * them, and onStart sizes the window.
 */
package cn.teldavel.symall.ui.cart.frg;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogFragment;
import cn.teldavel.symall.utils.MyUtil;

public class CartNumberFragment extends BaseDialogFragment implements OnClickListener{

	private View view;
	private EditText quantityEt;//数量
	private ImageView reduce;
	private long itemId;
	private CartNumberCallBack cartNumberCallBack;

	/**
	 * Instance method, not static: it builds and returns a separate fragment whose argument bundle
	 * carries both values under the keys read back in onActivityCreated.
	 */
	public CartNumberFragment newInstance(long itemId,long quantity){
		CartNumberFragment cartNumberFragment = new CartNumberFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("itemId", itemId);
		bundle.putLong("quantity", quantity);
		cartNumberFragment.setArguments(bundle);
		return cartNumberFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		view = inflater.inflate(R.layout.frg_cart_number,null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		reduce = (ImageView)view.findViewById(R.id.cart_number_reduce);
		ImageView add = (ImageView)view.findViewById(R.id.cart_number_add);
		TextView cancel = (TextView)view.findViewById(R.id.cart_number_cancel);
		TextView ensure = (TextView)view.findViewById(R.id.cart_number_ensure);
		quantityEt = (EditText)view.findViewById(R.id.cart_number_quantity);
		long quantity = getArguments().getLong("quantity");
		itemId = getArguments().getLong("itemId");
		quantityEt.setText(String.valueOf(quantity));
		// Puts the cursor after the last digit so typing adds to the end of the number.
		quantityEt.setSelection(quantityEt.getText().length());
		reduce.setOnClickListener(this);
		add.setOnClickListener(this);
		cancel.setOnClickListener(this);
		ensure.setOnClickListener(this);
		quantityEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps minus clickable only above 1; an empty field counts as 0 and disables it.
				// The watcher is added after the first setText, so the starting value is never
				// checked here, but onClick still returns early at 1.
				int quantity = TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString());
				reduce.setClickable(quantity > 1);
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams wl = dialogWindow.getAttributes();
		wl.gravity = Gravity.CENTER;
		// Dialog width is four fifths of the device width; for example, 1080 gives 864.
		wl.width = CoreApplication.DEVICE_WIDTH*4/5;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(wl);
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cart_number_reduce:
			if(TextUtils.isEmpty(quantityEt.getText().toString())) {
				MyUtil.showToast("请输入正确的商品数量");
				return;
			}
			int quantity = Integer.parseInt(quantityEt.getText().toString());
			if(quantity <=1) 
				return;
			quantityEt.setText(String.valueOf(quantity - 1));
			quantityEt.setSelection(quantityEt.getText().length());
			break;
		case R.id.cart_number_add:
			int quantity2 = TextUtils.isEmpty(quantityEt.getText().toString()) ? 0 : Integer.parseInt(quantityEt.getText().toString());
			// Caps the value at 9999: 9998 becomes 9999, and 9999 stays as it is. An empty field
			// counts as 0 and becomes 1.
			if(quantity2 >= 9999) 
				return;
			quantityEt.setText(String.valueOf(quantity2 + 1));
			quantityEt.setSelection(quantityEt.getText().length());
			break;
		case R.id.cart_number_cancel:
			dismiss();
			break;
		case R.id.cart_number_ensure:
			String countBefore = quantityEt.getText().toString();
			// Rejects an empty field or exactly "0" with a toast and keeps the dialog open.
			if(TextUtils.isEmpty(countBefore) || "0".equals(countBefore)) {
				MyUtil.showToast("请输入正确的商品数量");
				return;
			}
			int quantity3 = Integer.parseInt(quantityEt.getText().toString());
			// Dismisses only after the callback has received the new quantity; with no callback
			// set, the click is ignored.
			if(cartNumberCallBack!=null) {
				cartNumberCallBack.updateCartQuantity(itemId, quantity3);
				dismiss();
			}
			break;
		}
	}
	
	public CartNumberCallBack getCartNumberCallBack() {
		return cartNumberCallBack;
	}

	public void setCartNumberCallBack(CartNumberCallBack cartNumberCallBack) {
		this.cartNumberCallBack = cartNumberCallBack;
	}

	public interface CartNumberCallBack {
		void updateCartQuantity(long itemId, int quantity);
	}
}
