/*
 * Lists coupon codes and picks one of two layouts for each row. Coupons that are neither used nor
 * expired get the enabled layout. All others get the disabled layout, which adds a status stamp
 * and a delete control. The delete control carries its coupon as its tag and reports clicks to the
 * hosting Context. setDatas replaces the list, and addDatas appends a page.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.member.CouponCodeResponse;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
	private List<CouponCodeResponse> mlist;
	private Context mcontext;

	public CouponAdapter(Context context) {
		this.mcontext = context;
		// Starts empty, and setDatas swaps null for an empty list, so addDatas can always append.
		mlist = new ArrayList<CouponCodeResponse>();
	}

	public void setDatas(List<CouponCodeResponse> mlist) {
		if (mlist == null) {
			this.mlist = new ArrayList<CouponCodeResponse>();
		} else {
			this.mlist = mlist;
		}
		notifyDataSetChanged();
	}

	public void addDatas(List<CouponCodeResponse> childList) {
		if (childList != null) {
			this.mlist.addAll(childList);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {

		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponCodeResponse coupon = mlist.get(position);
		// Views are inflated fresh on every call and convertView is ignored, because a recycled
		// view may have the other layout.
		ViewHolder holder = new ViewHolder();
		if (!coupon.isUsed() && !coupon.isExpired()) {
			// 启用的优惠券
			convertView = View.inflate(mcontext, R.layout.coupon_item_enable,
					null);
		} else {
			// 不启用的优惠券(1、优惠券已使用；2、优惠券已过期)
			convertView = View.inflate(mcontext, R.layout.coupon_item_disable,
					null);
			holder.iv_status = (ImageView) convertView
					.findViewById(R.id.iv_status);
			holder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
			holder.tv_del.setTag(coupon);
			// The cast throws ClassCastException unless the Context implements
			// View.OnClickListener.
			holder.tv_del.setOnClickListener((View.OnClickListener) mcontext);

		}
		// These four views exist in both layouts, so they are looked up for every row.
		holder.tv_privce = (TextView) convertView.findViewById(R.id.tv_privce);
		holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		holder.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
		holder.tv_describe = (TextView) convertView
				.findViewById(R.id.tv_describe);
		
		setView(position,holder);
		return convertView;
	}

	private void setView(int position, ViewHolder holder) {

		CouponCodeResponse coupon = mlist.get(position);
		holder.tv_privce.setText(coupon.getPriceExpression());
		holder.tv_name.setText(coupon.getCouponName());
		holder.tv_data.setText("有效期至：" + coupon.getEndDate());
		// Each "|" in the description becomes a line break, so "A|B" shows as two lines.
		String describe = coupon.getDesc().replace("|", "\n");
		holder.tv_describe.setText(describe);

		// iv_status is set only for the disabled layout, and these branches run only for used or
		// expired coupons, which are exactly the rows that got that layout. Used takes precedence
		// over expired.
		if (coupon.isUsed()) {
			holder.iv_status.setImageResource(R.drawable.yishiyong);
		} else if (coupon.isExpired()) {
			holder.iv_status.setImageResource(R.drawable.yiguoqi);
		}

	}

	private class ViewHolder {
		TextView tv_privce;// 优惠券价格或折扣
		TextView tv_name;// 优惠券名称
		TextView tv_data;// 优惠券有效时间
		TextView tv_describe;// 优惠券描述
		TextView tv_del;
		ImageView iv_status;// 优惠券状态
	}

}
