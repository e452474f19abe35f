/*
 * Lists coupons that can be exchanged for points. Each row shows the coupon name, its validity
 * range and its point cost, with the left block tinted by one of four colors in turn. The exchange
 * button looks enabled and is clickable only when myPoint covers the cost. The owner sets myPoint
 * through setMyPoint, and the change shows on the next bind. A click sends an exchange request
 * with the member id and coupon id through Volley's queue, and the response handlers clear the
 * load dialog and show a toast.
 */
package cn.teldavel.symall.adapter.member;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.CouponExchangeResponse;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;
import java.util.Map;

public class MemberPointExchangeAdapter extends BaseAdapter implements OnClickListener{
	private Context mcontext;
	private SYRequest req_exchange;
	/**
	 * Defaults to 0 until setMyPoint is called, so until then every coupon with a positive cost
	 * shows as disabled.
	 */
	private int myPoint;
	public int getMyPoint() {
		return myPoint;
	}
	public void setMyPoint(int myPoint) {
		this.myPoint = myPoint;
	}

	private List<CouponExchangeResponse> couponExchangs;
	
	public MemberPointExchangeAdapter(Context mcontext,
			List<CouponExchangeResponse> couponExchangs) {
		super();
		this.mcontext = mcontext;
		this.couponExchangs = couponExchangs;
	}

	@Override
	public int getCount() {
		return this.couponExchangs.size();
	}

	@Override
	public Object getItem(int position) {
		return this.couponExchangs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mcontext,
					R.layout.member_points_exchange_item, null);
			holder.ll_exchange_left = (LinearLayout) convertView.findViewById(R.id.ll_exchange_left);
			holder.tv_exchange_name = (TextView) convertView.findViewById(R.id.tv_exchange_name);
			holder.tv_exchange_time = (TextView) convertView.findViewById(R.id.tv_exchange_time);
			holder.tv_exchange_point = (TextView) convertView.findViewById(R.id.tv_exchange_point);
			holder.bt_exchange = (Button) convertView.findViewById(R.id.bt_exchange);
			// The listener is registered once per inflated row. The adapter handles all button
			// clicks and tells rows apart by the button's tag.
			holder.bt_exchange.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Colors repeat every four rows; for example, position 5 gives 5 % 4 = 1, which is
		// coupon_color2.
		switch (position % 4) {
		case 0:
			holder.ll_exchange_left.setBackgroundResource(R.color.coupon_color1);
			break;
		case 1:
			holder.ll_exchange_left.setBackgroundResource(R.color.coupon_color2);
			break;
		case 2:
			holder.ll_exchange_left.setBackgroundResource(R.color.coupon_color3);
			break;
		case 3:
			holder.ll_exchange_left.setBackgroundResource(R.color.coupon_color4);
			break;

		default:
			break;
		}
		
		// The tag is refreshed on every bind because the button may be recycled from another
		// position.
		holder.bt_exchange.setTag(position);
		setView(position,holder);
		
		
		return convertView;
	}
	
	private void setView(final int position, final ViewHolder holder) {
		CouponExchangeResponse exchange = couponExchangs.get(position);
		holder.tv_exchange_name.setText(exchange.getName());
		
		// Shows the begin and end dates joined by "至" through plain string concatenation.
		holder.tv_exchange_time.setText(exchange.getBeginDate()+"至"+exchange.getEndDate());
		
		holder.tv_exchange_point.setText(""+exchange.getPoint());
		
		// Equal points are enough: with myPoint 100 and a cost of 100, the button is enabled.
		if(myPoint < exchange.getPoint()){
			holder.bt_exchange.setBackgroundResource(R.drawable.btn_disable);
			holder.bt_exchange.setClickable(false);
		}else{
			holder.bt_exchange.setBackgroundResource(R.drawable.btn_orange);
			holder.bt_exchange.setClickable(true);
		}
	}

	private class ViewHolder{
		LinearLayout ll_exchange_left;
		TextView tv_exchange_name;
		TextView tv_exchange_time;
		TextView tv_exchange_point;
		Button bt_exchange;
	}

	@Override
	public void onClick(View v) {
		// The position comes from the button's tag set in getView. The req_exchange field is
		// overwritten on each click.
		Integer position = (Integer) v.getTag();
		req_exchange = new SYRequest(
				"https://api.store.example/router.do?service=mobile.point.coupon.exchange&version=2.0",
				req_success, req_error);
		// Both parameters are sent as strings, built by concatenating with "".
		req_exchange.put("memberId", SYApplication.getInstance().getMemberId()
				+ "");
		req_exchange.put("couponId", couponExchangs.get(position).getId() + "");
		VolleyUtil.addToRequestQueue(req_exchange);
	}
	
	/**
	 * When the code is "000000" or anything other than "400000" or "500000", the server message is
	 * shown as a toast. Those two codes are only logged.
	 */
	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				SYUtil.showToast(msg);
			} else if(code.equals("400000")||code.equals("500000")){
				Log.v("lrz","CODE:"+code+",MSG:"+msg);
			}else{
				SYUtil.showToast(msg); 
			}
		}
	};
	
	/**
	 * On a network or transport error, clears the load dialog and shows the error's message as a
	 * toast.
	 */
	private Response.ErrorListener req_error = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError msg) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast(msg.getMessage());

		}
	};
	
	
	

}
