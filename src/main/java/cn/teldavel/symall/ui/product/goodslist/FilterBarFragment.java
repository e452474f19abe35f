/*
 * A three-option sort bar for sales, price and rating that reports the chosen order to its host
 * activity through OnFliterBarCheckListener. The host is captured in onAttach, and the labels and
 * radio buttons are wired in onCreateView. After that, onClick keeps one label enabled as the
 * active sort, and the price label switches between its two directions on repeated taps.
 */
package cn.teldavel.symall.ui.product.goodslist;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.teldavel.symall.R;

public class FilterBarFragment extends Fragment implements View.OnClickListener {

	/**
	 * The hosting activity, set in onAttach. onClick relies on the fragment having been attached
	 * before any button is tapped.
	 */
	private OnFliterBarCheckListener listener;

	private TextView tv_sales;
	private TextView tv_price;
	private TextView tv_scores;

	/**
	 * The current price direction. It is kept while sales or rating is active, so returning to
	 * price resumes the last direction.
	 */
	private boolean isPriceAsc;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rethrows with a message naming the activity and the missing interface, so a wrong host
		// fails at attach time instead of on the first click.
		try {
			listener = (OnFliterBarCheckListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "未实现"
					+ OnFliterBarCheckListener.class.getSimpleName() + "接口");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.filter_bar, container, false);

		tv_sales = (TextView) view.findViewById(R.id.tv_sales);
		tv_price = (TextView) view.findViewById(R.id.tv_price);
		tv_scores = (TextView) view.findViewById(R.id.tv_scores);

		RadioButton rb_price = (RadioButton) view.findViewById(R.id.rb_price);
		RadioButton rb_scores = (RadioButton) view.findViewById(R.id.rb_scores);
		RadioButton rb_sales = (RadioButton) view.findViewById(R.id.rb_sales);

		rb_price.setOnClickListener(this);
		rb_scores.setOnClickListener(this);
		rb_sales.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		// Resets the price label to its neutral arrow on every click. The price branch below
		// replaces it with a direction arrow, so leaving price for another sort clears the arrow.
		tv_price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_jiage,
				0, R.drawable.paixun01, 0);
		switch (v.getId()) {
		case R.id.rb_sales:
			tv_sales.setEnabled(true);
			tv_scores.setEnabled(false);
			tv_price.setEnabled(false);
			listener.onFilter(OnFliterBarCheckListener.ORDER_BY_SALES);
			break;
		case R.id.rb_price:
			// The enabled state of the price label doubles as "price is the current sort". A
			// repeat tap on price flips the direction, while coming from sales or rating reuses
			// the previous direction.
			if (tv_price.isEnabled()) {
				isPriceAsc = !isPriceAsc;
			}
			tv_price.setEnabled(true);
			tv_scores.setEnabled(false);
			tv_sales.setEnabled(false);
			if (isPriceAsc) {
				tv_price.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.btn_jiage, 0, R.drawable.paixun03, 0);
				listener.onFilter(OnFliterBarCheckListener.ORDER_BY_PRICE_ASC);
			} else {
				tv_price.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.btn_jiage, 0, R.drawable.paixun02, 0);
				listener.onFilter(OnFliterBarCheckListener.ORDER_BY_PRICE_DESC);
			}
			break;
		case R.id.rb_scores:
			tv_scores.setEnabled(true);
			tv_sales.setEnabled(false);
			tv_price.setEnabled(false);
			listener.onFilter(OnFliterBarCheckListener.ORDER_BY_RATING);
			break;
		default:
			break;
		}
	}

	/**
	 * The host activity must implement this. onFilter receives exactly one of these four codes for
	 * each tap on a sort button.
	 */
	public interface OnFliterBarCheckListener {

		public static final int ORDER_BY_SALES = 1;
		public static final int ORDER_BY_PRICE_DESC = 2;
		public static final int ORDER_BY_PRICE_ASC = 3;
		public static final int ORDER_BY_RATING = 4;

		public void onFilter(int orderBy);
	}

}
