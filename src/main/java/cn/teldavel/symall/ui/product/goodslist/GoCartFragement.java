/*
 * A cart shortcut that shows the application's cart count and, when tapped, returns to
 * IndexActivity with index 2. It hides itself entirely while the count is zero or less.
 */
package cn.teldavel.symall.ui.product.goodslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.ui.index.IndexActivity;

public class GoCartFragement extends SYFragment {

	private TextView tv_cart_num;

	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.ic_go_cart, container, false);

		tv_cart_num = (TextView) view.findViewById(R.id.tv_cart_num);
		setCartNum(SYApplication.getCartCount());
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 返回首页
				Intent intent = new Intent(getActivity(), IndexActivity.class);
				intent.putExtra("index", 2);
				// CLEAR_TOP combined with SINGLE_TOP reuses an existing IndexActivity in the task
				// and finishes the activities above it, instead of stacking a new instance.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});

		return view;
	}

	/**
	 * Uses the views created in onCreateView, so it must not be called before the view exists.
	 */
	public void setCartNum(int cartCount) {

		tv_cart_num.setText(cartCount + "");
		if (cartCount <= 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}
}
