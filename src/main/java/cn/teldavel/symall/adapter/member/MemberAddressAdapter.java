/*
 * Lists the member's delivery addresses and handles taps on them. Tapping a row queues a
 * set-default request. On success, that request stores the returned warehouse id in shared
 * preferences, may close the screen depending on the flag given at construction, and reloads the
 * list through a second request whose result refills the list in place. Tapping either edit
 * control opens the edit screen for that address with request code 100. The Context must be an
 * Activity, because click and response handlers cast it in order to finish or start screens.
 */
package cn.teldavel.symall.adapter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.member.ReceiverDetailResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.address.MemberAddressEditActivity_;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 类功能描述:收货地址管理
 */
public class MemberAddressAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Built once and reused for every set-default call. addressDefault overwrites its memberId and
	 * id parameters each time.
	 */
	private SYRequest req_default;

	/**
	 * Rebuilt on every reload by update.
	 */
	private SYRequest req_address;

	private List<ReceiverDetailResponse> mlist;

	private Context mContext;

	/**
	 * Position of the most recently tapped row, written in onClick.
	 */
	private Integer position;
	
	/**
	 * With null, a toast is shown on success. With 1, the Activity returns RESULT_OK with an index
	 * intent after the default is set. With 2, the Activity finishes right after the tap.
	 */
	private Integer flagInteger;//为了区别从哪个页面跳转过来的
	
	public MemberAddressAdapter(Context context,Integer flag) {
		this.mContext = context;
		this.flagInteger = flag;
		req_default = new SYRequest(
				"https://api.mall.example/router.do?service=mobile.receiver.default.set&version=2.2",
				req_default_success, req_error);
	}

	public void setData(List<ReceiverDetailResponse> orders) {
		if (orders == null) {
			mlist = new ArrayList<ReceiverDetailResponse>();
		} else {
			// Kept by reference. req_success later clears and refills this same list object.
			mlist = orders;
		}
		notifyDataSetChanged();
	}
	
	public List<ReceiverDetailResponse> getAddressList() {
		return mlist;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.member_address_item_new, null);
			holder = new ViewHolder();
			holder.tv_address = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.tv_phone = (TextView) convertView
					.findViewById(R.id.tv_mobile);
			holder.tv_consignee = (TextView) convertView
					.findViewById(R.id.tv_consignee);
			holder.im_edit = (ImageButton) convertView
					.findViewById(R.id.im_edit);
			holder.iv_default = (ImageView) convertView
					.findViewById(R.id.iv_default);
			holder.tv_message = (TextView) convertView
					.findViewById(R.id.tv_message);
			holder.linearlayout_itme = (LinearLayout) convertView
					.findViewById(R.id.linearlayout_itme);
			holder.linearlayout_edit = (LinearLayout) convertView
					.findViewById(R.id.linearlayout_edit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Listeners and position tags are set on every bind, so a recycled row reports its current
		// position.
		holder.im_edit.setOnClickListener(this);
		holder.linearlayout_edit.setOnClickListener(this);
		holder.linearlayout_itme.setOnClickListener(this);

		holder.im_edit.setTag(position);
		holder.linearlayout_itme.setTag(position);
		holder.linearlayout_edit.setTag(position);

		setView(position, holder);
		return convertView;
	}

	// 填充条目数据
	private void setView(int position, ViewHolder holder) {
		ReceiverDetailResponse receiver = mlist.get(position);

		holder.tv_consignee.setText(receiver.getConsignee()); // 收货人
		holder.tv_phone.setText(receiver.getMobile()); // 收货人联系方式
		// City, area and street are joined with no separator.
		holder.tv_address.setText(receiver.getCityName()
				+ receiver.getAreaName() + receiver.getAddress());// 收货人地址

		if (receiver.isDefault()) {
			holder.iv_default.setVisibility(View.VISIBLE);
		} else {
			holder.iv_default.setVisibility(View.GONE);
		}
		// 判断地址是否有效
		if (receiver.isAvailable()) {
			holder.tv_message.setVisibility(View.GONE);
		} else {
			holder.tv_message.setVisibility(View.VISIBLE);
			holder.tv_message.setText(receiver.getMessage());
		}
	}

	private class ViewHolder {
		TextView tv_consignee; // 收货人
		TextView tv_phone; // 收货人电话
		TextView tv_address; // 收货人地址
		ImageButton im_edit; // 编辑资料按钮
		ImageView iv_default; // 默认地址
		TextView tv_message; // 异常信息提示
		LinearLayout linearlayout_itme;
		LinearLayout linearlayout_edit;
	}

	@Override
	public void onClick(View v) {
		// Each view wired in getView carries its row position as its tag.
		position = (Integer)v.getTag();
		
		switch (v.getId()) {
		case R.id.linearlayout_itme: // 收货地址选择默认地址
			// This only queues the request. The new default is confirmed later, in
			// req_default_success.
			addressDefault(position);
			Log.v("jordan", "" + flagInteger);
			ReceiverDetailResponse receiverDetailResponse = mlist.get(position);
			// The city short name is saved at tap time, before the server has answered the
			// set-default request.
			if (!StringUtils.isNull(receiverDetailResponse.getCityShort())) {
				SharedPreferences sp = mContext.getSharedPreferences(
						"SY_SharedPreferences", Context.MODE_PRIVATE);
				sp.edit()
						.putString("cityName",
								receiverDetailResponse.getCityShort())
						.commit();
			}
			// With flag 2 the screen closes right after queuing, without waiting for the response.
			if (flagInteger != null && flagInteger == 2 ) {
				((Activity)mContext).finish();
			}
			break;
		case R.id.linearlayout_edit: // 编辑
			Intent editIntent = new Intent();
			editIntent.putExtra("action",1);
			// putExtra accepts the receiver only because ReceiverDetailResponse is Serializable or
			// Parcelable.
			editIntent.putExtra("receiver", mlist.get(position));
			editIntent.setClass(mContext, MemberAddressEditActivity_.class);
			((Activity)mContext).startActivityForResult(editIntent,100);
			break;
		case R.id.im_edit: // 编辑
			Intent intent = new Intent();
			intent.putExtra("action",1);
			intent.putExtra("receiver", mlist.get(position));
			intent.setClass(mContext, MemberAddressEditActivity_.class);
			((Activity)mContext).startActivityForResult(intent,100);
			break;
		default:
			break;

		}
	}

	private SYListener req_default_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			// Only this code takes the success path. Codes 400000 and 500000 are only logged, and
			// any other code shows the server's message.
			if (code.equals("000000")) {
				// 以根据是否传入flagInteger判断是否已经设为默认地址
				if(flagInteger == null){
					SYUtil.showToast(R.string.default_address);
				}
				
				// The response's mId is stored under the "warehouse" key. A missing mId throws.
				String mId = result.get("mId").toString();
				SharedPreferences sharedPreferences=
						mContext.getSharedPreferences("SY_SharedPreferences", Context.MODE_PRIVATE);
				sharedPreferences.edit().putString("warehouse", mId).commit();
				
				// With flag 1 the result intent is set and the Activity finishes, but update still
				// runs afterwards.
				if(flagInteger != null && flagInteger == 1 ){
					Intent reIntent = new Intent(mContext, IndexActivity.class);
					reIntent.putExtra("index", 2);
					reIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					((Activity)mContext).setResult(Activity.RESULT_OK, reIntent);
					((Activity)mContext).finish();
				}
				
				// Reloads the list so the default marker moves to the newly chosen address.
				update();

			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("mlw", "CODE: " + code + ", msg: " + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};

	// 获取收货地址列表请求成功时处理的事件
	private SYListener req_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				Type type = new TypeToken<List<ReceiverDetailResponse>>() {
				}.getType();
				// Converts the "items" value into typed receivers using the Gson type captured
				// above.
				List<ReceiverDetailResponse> receivers = JsonUtil.getData(
						result.get("items"), type);
				// Refilled in place, so a list obtained earlier from getAddressList stays current.
				// This relies on setData having run first so that mlist is not null.
				mlist.clear();
				mlist.addAll(receivers);
				// 修改收货地址数据
				notifyDataSetChanged();
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				Log.v("mlw", "CODE:" + code + "\t\t msg:" + msg);
			}
		}
	};

	// 请求失败时处理的事件
	private Response.ErrorListener req_error = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			SYUtil.showToast(error.getMessage());
			// Refreshes the rows even on failure, then dismisses the loading dialog.
			notifyDataSetChanged();
			SYUtil.clearLoadDialog();
		}
	};

	private void addressDefault(int position) {
		// The member id comes from the application singleton and is sent as a string.
		req_default.put("memberId",
				SYApplication.getInstance().getMemberId() + "");
		req_default.put("id", mlist.get(position).getId() + "");
		VolleyUtil.addToRequestQueue(req_default);
	}

	private void update() {
		req_address = new SYRequest(
				"https://api.mall.example/router.do?service=mobile.receiver.list.get&version=2.2",
				req_success, req_error);
		req_address.put("memberId",
				SYApplication.getInstance().getMemberId() + "");
		// The new list request is queued, and its result is handled by req_success.
		VolleyUtil.addToRequestQueue(req_address);
	}

}
