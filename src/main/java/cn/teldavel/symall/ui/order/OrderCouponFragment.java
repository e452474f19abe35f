/*
 * Shows the order's coupon choice and lets the user pick one or drop it. Tapping the row or the go
 * button opens the coupon list for a result, passing grayType, which comes from the presell flag.
 * A returned coupon's id is stored and its name replaces the "none" views. Clearing, after a yes
 * in a dialog, sets the id to -1 and restores those views. Both paths report the new id to the
 * host activity, which onAttach requires to implement OnOrderCouponUseListener.
 */
package cn.teldavel.symall.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.order.CouponUseResponse;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.order_checkstand_coupon)
public class OrderCouponFragment extends SYFragment {

	@ViewById(R.id.tv_coupon_name)
	TextView tv_coupon_name;
	
	@ViewById(R.id.tv_coupon_none)
	TextView tv_coupon_none;
	
	@ViewById(R.id.tv_coupon_num)
	TextView tv_coupon_num;

	@ViewById(R.id.ib_coupon_go)
	ImageButton ib_coupon_go;

	@ViewById(R.id.ib_coupon_clear)
	ImageButton ib_coupon_clear;

	/**
	 * Chosen coupon id: -1 after clearing, and 0 before any choice because fields start at zero.
	 */
	private long couponCodeId;
	private OnOrderCouponUseListener listener;

	/**
	 * Sent to the coupon list as the grayType extra: 1 for presell orders, 0 otherwise.
	 */
	private int grayType = 0; // 预售

	/**
	 * Fills the usable-count text from a format string, so the view must already be bound when
	 * this is called.
	 */
	public void setCouponCode(int couponCodeCount){
		tv_coupon_num.setText(getString(R.string.coupon_usable,couponCodeCount));
	}


	public void setPresellState(boolean isPresell) {
		if(isPresell){
			grayType = 1;
		}else{
			grayType = 0;
		}
	}

	@Click({R.id.ll_coupon_use, R.id.ib_coupon_clear, R.id.ib_coupon_go})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.ll_coupon_use:
			case R.id.ib_coupon_go:
				intent = new Intent(getActivity(), OrderCouponUseActivity_.class);
				intent.putExtra("forResult", true);
				intent.putExtra("grayType", grayType);
				// Request code 100 is never checked in onActivityResult, which looks only at the
				// result code.
				startActivityForResult(intent, 100);
				break;
			case R.id.ib_coupon_clear:
				new AlertDialog.Builder(getActivity())
					.setMessage(R.string.coupon_nonuse)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							// -1 marks "no coupon" for both getCouponCodeId and the listener.
							couponCodeId = -1;

							tv_coupon_none.setVisibility(View.VISIBLE);
							tv_coupon_num.setVisibility(View.VISIBLE);
							ib_coupon_go.setVisibility(View.VISIBLE);
							tv_coupon_name.setVisibility(View.GONE);
							ib_coupon_clear.setVisibility(View.GONE);

							listener.onOrderCouponUse(couponCodeId);
						}
					})
					.setNegativeButton(R.string.no, null)
					.create().show();
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 30 is the code OrderCouponUseActivity.finish(int) sets when it returns a picked coupon
		// in the "couponUse" extra. Any other result, such as leaving with back, keeps the current
		// choice.
		if (resultCode == 30) {
			CouponUseResponse couponUse = (CouponUseResponse) data.getSerializableExtra("couponUse");
			this.couponCodeId = couponUse.getId();

			tv_coupon_name.setText(couponUse.getCouponName());
			
			tv_coupon_none.setVisibility(View.GONE);
			tv_coupon_num.setVisibility(View.GONE);
			ib_coupon_go.setVisibility(View.GONE);
			tv_coupon_name.setVisibility(View.VISIBLE);
			ib_coupon_clear.setVisibility(View.VISIBLE);

			listener.onOrderCouponUse(couponCodeId);
		}
	}

	public interface OnOrderCouponUseListener {
		public void onOrderCouponUse(long couponCodeId);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A failed cast is rethrown with a message naming the activity and the interface, so the
		// host must implement it.
		try {
			listener = (OnOrderCouponUseListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "未实现" + OnOrderCouponUseListener.class.getSimpleName() + "接口");
		}
	}
	
	public long getCouponCodeId() {
		return couponCodeId;
	}
}
