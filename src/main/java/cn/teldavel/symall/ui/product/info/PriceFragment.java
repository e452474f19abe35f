/*
 * Shows a product's name and price in one of three modes, chosen by the factory method used: a
 * plain price, a timed sale with original price and saving, or a reservation with pre-sale,
 * booking and remaining amounts. The factories pack every value into the argument bundle.
 * onCreateView looks up the views and passes the bundle to setView, which hides the unused parts
 * and starts a countdown for the two timed modes. When the countdown ends, the host activity is
 * notified through CoundownListener, and the timer is cancelled in onDestroy.
 */
package cn.teldavel.symall.ui.product.info;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.utils.DateUtil;

public class PriceFragment extends SYFragment {

	public interface CoundownListener {
		void onFinishCount();
	}
	
	/**
	 * These values only tag the mode in the bundle. Any other value makes setView fill in just the
	 * name.
	 */
	private static final int MODE_NOMAL = 21;
	private static final int MODE_ACTIVE = 22;
	private static final int MODE_BOOK = 23;

	private CoundownListener listener;
	private LinearLayout ll_nomarl;
	private LinearLayout ll_book;
	private TextView tv_name;
	private TextView tv_countdown;
	private TextView tv_price;
	private TextView tv_price_del;
	private TextView tv_price_gap;
	private TextView tv_price_pre;
	private TextView tv_price_book;
	private TextView tv_price_rest;

	private TimeCount mTimeCount;

	public static PriceFragment newInstanceNOMAL(String name, String price) {
		Bundle data = new Bundle();
		data.putInt("mode", MODE_NOMAL);
		data.putString("name", name);
		data.putString("price", price);
		return getFrg(data);
	}

	/**
	 * The time is given in seconds, and setView multiplies it by 1000.
	 */
	public static PriceFragment newInstanceACTIVE(String name, String price,
			String price_del, String price_gap, String activeName, long time) {
		Bundle data = new Bundle();
		data.putInt("mode", MODE_ACTIVE);
		data.putString("name", name);
		data.putString("price", price);
		data.putString("price_del", price_del);
		data.putString("price_gap", price_gap);
		data.putString("activeName", activeName);
		data.putLong("time", time);
		return getFrg(data);
	}

	public static PriceFragment newInstanceBOOK(String name, String price_pre,
			String price_book, String price_rest, String activeName, long time) {
		Bundle data = new Bundle();
		data.putInt("mode", MODE_BOOK);
		data.putString("name", name);
		data.putString("price_pre", price_pre);
		data.putString("price_book", price_book);
		data.putString("price_rest", price_rest);
		data.putString("activeName", activeName);
		data.putLong("time", time);
		return getFrg(data);
	}

	private static PriceFragment getFrg(Bundle data) {
		PriceFragment frg = new PriceFragment();
		frg.setArguments(data);
		return frg;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement CoundownListener, or this cast throws
		// ClassCastException.
		listener = (CoundownListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goods_info_price, container,
				false);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_countdown = (TextView) view.findViewById(R.id.tv_countdown);

		tv_price = (TextView) view.findViewById(R.id.tv_price);
		tv_price_del = (TextView) view.findViewById(R.id.tv_price_del);
		tv_price_gap = (TextView) view.findViewById(R.id.tv_price_gap);

		tv_price_pre = (TextView) view.findViewById(R.id.tv_price_pre);
		tv_price_book = (TextView) view.findViewById(R.id.tv_price_book);
		tv_price_rest = (TextView) view.findViewById(R.id.tv_price_rest);

		ll_nomarl = (LinearLayout) view.findViewById(R.id.ll_nomarl);
		ll_book = (LinearLayout) view.findViewById(R.id.ll_book);

		setView(getArguments());

		return view;
	}
	
	private void setView(Bundle data) {
		tv_name.setText(data.getString("name"));
		switch (data.getInt("mode")) {
		case MODE_NOMAL:// 普通价格
			// Plain mode hides the booking block and the extra price fields, leaving ll_nomarl
			// visible.
			ll_book.setVisibility(View.GONE);
			tv_countdown.setVisibility(View.GONE);
			tv_price.setText("￥" + data.getString("price"));
			tv_price_del.setVisibility(View.GONE);
			tv_price_gap.setVisibility(View.GONE);
			break;
		case MODE_ACTIVE:// 秒杀或抢购
			ll_book.setVisibility(View.GONE);
			tv_price.setText("￥" + data.getString("price"));
			tv_price_del.setText("￥" + data.getString("price_del"));
			tv_price_gap.setText("节省" + "￥" + data.getString("price_gap"));

			tv_countdown.setText(data.getString("activeName"));
			// The tag keeps the bare activity name, because onTick overwrites the visible text
			// every second.
			tv_countdown.setTag(data.getString("activeName"));
			// Any earlier timer is cancelled first, so two timers never update the same label.
			if (mTimeCount != null) {
				mTimeCount.cancel();
			}
			// Seconds become milliseconds, so 90 gives 90000. Zero or less hides the countdown and
			// starts no timer, so onFinishCount is never called.
			long time = data.getLong("time") * 1000;
			if (time > 0) {
				mTimeCount = new TimeCount(time);
				mTimeCount.start();
			} else {
				tv_countdown.setVisibility(View.GONE);
			}
			break;
		case MODE_BOOK:// 预约价格
			// Booking mode hides the plain price block instead, and ll_book stays visible.
			ll_nomarl.setVisibility(View.GONE);
			tv_price_pre.setText("￥" + data.getString("price_pre"));
			tv_price_book.setText("￥" + data.getString("price_book"));
			tv_price_rest.setText("￥" + data.getString("price_rest"));

			tv_countdown.setText(data.getString("activeName"));
			tv_countdown.setTag(data.getString("activeName"));
			if (mTimeCount != null) {
				mTimeCount.cancel();
			}
			long time2 = data.getLong("time") * 1000;
			if (time2 > 0) {
				mTimeCount = new TimeCount(time2);
				mTimeCount.start();
			} else {
				tv_countdown.setVisibility(View.GONE);
			}
			break;
		}
	}

	/**
	 * 倒计时
	 * 
	 */
	private class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture) {
			super(millisInFuture, 1000);// 第一个参数是总的倒计时时间，第二个参数是每次倒计时减少时的间隔值
		}

		@Override
		public void onFinish() {// 计时完毕
			// Calls the host activity stored in onAttach.
			listener.onFinishCount();
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			// Turns the remaining milliseconds into text shown after the activity name from the
			// tag and the "remain" string.
			String time = DateUtil.getSecToDateStr(millisUntilFinished);
			String active = tv_countdown.getTag().toString();
			tv_countdown.setText(active + "\t" + getString(R.string.remain)
					+ time);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer so its callbacks do not keep running into a destroyed fragment.
		if(mTimeCount != null){
			mTimeCount.cancel();
		}
	}
}
