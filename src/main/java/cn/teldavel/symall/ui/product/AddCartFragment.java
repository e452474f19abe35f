/*
 * Provides the bottom purchase bar of a product page. A factory packs the product id and an
 * optional error message into arguments, and onCreateView picks an enabled or disabled layout from
 * that message. Button clicks go to the hosting activity through OnAddCartListener, and the cart
 * entry opens the cart screen. The hosting activity must implement that interface, since onAttach
 * casts it.
 */
package cn.teldavel.symall.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.ui.cart.CartActivity;

public class AddCartFragment extends SYFragment implements View.OnClickListener {
	/**
	 * Set in onAttach; onClick uses it for the two purchase buttons.
	 */
	private OnAddCartListener listener;

	private TextView tv_cart_num;

	/**
	 * Arguments carry "productId" and "errorMsg"; a null or empty message yields the usable bar,
	 * and any other message yields the disabled one.
	 */
	public static AddCartFragment getInstance(long productId, String errorMsg) {
		Bundle bundle = new Bundle();
		bundle.putLong("productId", productId);
		bundle.putString("errorMsg", errorMsg);
		AddCartFragment frg_addCart = new AddCartFragment();
		frg_addCart.setArguments(bundle);
		return frg_addCart;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity does not implement OnAddCartListener.
		listener = (OnAddCartListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String errorMsg =getArguments().getString("errorMsg");

		View view;

		if (TextUtils.isEmpty(errorMsg)) {
			view = inflater.inflate(R.layout.btm_purchase, container, false);

			view.findViewById(R.id.btn_buy).setOnClickListener(this);
			view.findViewById(R.id.btn_add).setOnClickListener(this);
		} else {
			// The disabled layout has no buy or add buttons; the error text is shown on its single
			// button instead.
			view = inflater.inflate(R.layout.btm_purchase_disable, container, false);
			Button bt_disable = (Button) view.findViewById(R.id.bt_disable);
			bt_disable.setText(errorMsg);
		}


		// The cart entry is wired in both layouts.
		view.findViewById(R.id.v_cart).setOnClickListener(this);

		tv_cart_num = (TextView) view.findViewById(R.id.tv_cart_num);
		setCartNum(SYApplication.getCartCount());

		return view;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_buy:
				listener.onBuyAndGoCart();
				break;
			case R.id.btn_add:
				listener.onBuy();
				break;
			case R.id.v_cart:
				startActivity(new Intent(mContext, CartActivity.class));
				break;

			default:
				break;
		}
	}

	/**
	 * Must run after onCreateView has set tv_cart_num. Zero or a negative count hides the badge; a
	 * count of 3 shows "3".
	 */
	public void setCartNum(int num) {
		if (num <= 0) {
			tv_cart_num.setVisibility(View.GONE);
		} else {
			tv_cart_num.setVisibility(View.VISIBLE);
			tv_cart_num.setText(num + "");
		}
	}

	// 回调接口
	public interface OnAddCartListener {
		public void onBuyAndGoCart();
		public void onBuy();
	}
}
