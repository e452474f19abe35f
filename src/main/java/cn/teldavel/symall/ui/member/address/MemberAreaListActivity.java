/*
 * Lets the user pick an area for an address, either from a server list filtered by a search
 * keyword or from the area matched to the device's Baidu location. initData prepares the area
 * request, scoped by an optional "areaId" extra, and init queues it and starts a one-shot location
 * fix. A usable fix is sent to a location-to-area service, whose reply fills areaName, cityName,
 * areaId and cityId and turns the location button into a selector. Choosing a list row or the
 * located area returns a bundle with id, fullName, name and cityId under result code 20. Each
 * search text change stores a "keyword" on the same request object and queues it again.
 */
package cn.teldavel.symall.ui.member.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.member.AreaItemResponse;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @类描述 地址编辑-省市区地址列表页面
 */
@EActivity(R.layout.member_address_listview)
public class MemberAreaListActivity extends SYActivity {
	@ViewById(R.id.head_title)
	TextView head_title;
	@ViewById(R.id.head_back)
	ImageButton head_back;
	@ViewById(R.id.lv_area)
	ListView lv_area;
	@ViewById(R.id.ib_clear)
	ImageButton ib_clear;
	@ViewById(R.id.et_search)
	EditText et_search;
	@ViewById(R.id.btn_location)
	Button btn_location;
	@ViewById(R.id.tv_location)
	TextView tv_location;

	private SYRequest req_area;
	/**
	 * areaId and cityId stay 0 until a location lookup succeeds; onClick treats areaId 0 as "not
	 * located yet".
	 */
	private Long areaId = 0l;
	private Long cityId = 0l;
	private String areaName;
	private String cityName;
	/**
	 * Returned as cityId by every list row, so it is 0 when no "areaId" extra was given.
	 */
	private Integer parentId = 0;
	public LocationClient mLocationClient = null;
	private MyLocationListener myLocationListener;

	private SYListener resp_areaLocation = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			if (code.equals("000000")) {
				Object location = result.get("locationName");
				// No location name means the server could not map the coordinates, so the button
				// becomes a retry button.
				if(location == null ||"".equals(location)){
					btn_location.setBackgroundResource(R.drawable.btn_red);
					btn_location.setText(R.string.relocation);
					btn_location.setClickable(true);
					tv_location.setText(R.string.location_fail);
				}else{
					areaName = result.get("locationName").toString();
					cityName = result.get("cityName").toString();
					//定位成功
					btn_location.setBackgroundResource(R.drawable.btn_red);
					btn_location.setText(areaName);
					btn_location.setClickable(true);
					tv_location.setText(R.string.location_area);
					// Both ids arrive as JSON values and are converted to Long.
					areaId = JsonUtil.getData(result.get("areaId"), Long.class);
					cityId = JsonUtil.getData(result.get("cityId"), Long.class);
				}

			} else if (code.equals("400000") || code.equals("500000")) {
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}
			// The dialog is cleared here for every response code, after the button has been
			// updated.
			SYUtil.clearLoadDialog();
		}
	};

	private Response.ErrorListener error_areaLocation = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			// If an earlier lookup already set areaName, that area stays on the button and remains
			// selectable; otherwise the button offers a retry.
			if(!StringUtils.isNull(areaName)){
				btn_location.setBackgroundResource(R.drawable.btn_red);
				btn_location.setText(areaName);
				btn_location.setClickable(true);
				tv_location.setText(R.string.location_area);
			}else{
				//网络错误，定位失败
				btn_location.setBackgroundResource(R.drawable.btn_red);
				btn_location.setText(R.string.relocation);
				btn_location.setClickable(true);
				tv_location.setText(R.string.location_fail);
			}
		}
	};
	private SYListener req_success = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				Type type = new TypeToken<List<AreaItemResponse>>() {
				}.getType();
				List<AreaItemResponse> list = JsonUtil.getData(
						result.get("items"), type);
				// A fresh adapter per response replaces the previous rows, so search results never
				// merge with earlier ones; a null list shows zero rows.
				AreaListAdapter adapter = new AreaListAdapter(list);
				lv_area.setAdapter(adapter);

			} else if (code.equals("400000") || code.equals("500000")) {
				Log.v("address", "CODE:" + code + "\t\t msg:" + msg);
			} else {
				SYUtil.showToast(msg);
			}
		}

	};
	private SYVolleyError req_error = new SYVolleyError() {

		@Override
		public void onErrorResponse() {
			// Only clears the dialog, with no toast.
			SYUtil.clearLoadDialog();
		}

	};

	@Override
	protected void initData() {
		req_area = new SYRequest(Request.Method.POST,
				"https://api.shop.example/router.do?service=mobile.receiver.area.get&version=2.3", req_success,
				req_error);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Callers must pass extras, because the bundle is used without a null check, and "areaId"
		// must hold an Integer for the cast.
		if (bundle.containsKey("areaId")) {
			parentId = (Integer) bundle.get("areaId");
			// The request is scoped to the children of this area, and the same value is later
			// returned as cityId.
			req_area.put("areaId", "" + parentId);
		}

	}

	@AfterViews
	void init() {
		head_title.setText(R.string.area_title);
		// 清除编辑框
		EditTextUtils.cleaner(et_search, ib_clear, 0);
		// 启动编辑框监听
		et_search.addTextChangedListener(new EditChangedListener());
		// 初始化地址按钮
		btn_location.setBackgroundResource(R.drawable.btn_gray);
		btn_location.setText(R.string.location_loading);
		// The button stays grey and unclickable until a location result or a failure enables it.
		btn_location.setClickable(false);
		tv_location.setText(R.string.location_now);

		SYUtil.showLoadDialog(this);
		// 添加进请求队列
		VolleyUtil.addToRequestQueue(req_area);
		// 启动定位
		mLocationClient = new LocationClient(SYApplication.getInstance()); // 声明LocationClient类
		myLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(myLocationListener); // 注册监听函数
		initLocation();
		mLocationClient.start();
		// start begins the client and requestLocation asks for the fix; because the scan span is
		// 0, no periodic updates follow.
		mLocationClient.requestLocation();

	}

	@Override
	protected void onDestroy() {
		// The listener is removed and the client stopped so that callbacks cannot reach this
		// activity's views after it is destroyed.
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(myLocationListener);
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
		option.setCoorType("bd09ll");// 返回百度经纬度坐标系
		option.setScanSpan(0);// 仅定位一次
		option.setIsNeedAddress(true);// 需要地址信息
		option.setOpenGps(true);// 使用gps
		option.setLocationNotify(true);// gps有效时输出GPS结果
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);// 需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
		option.setIsNeedLocationPoiList(true);// 需要poi结果，可以在BDLocation.getPoiList里得到
		option.setIgnoreKillProcess(false);// stop的时候杀死定位进程
		option.SetIgnoreCacheException(false);// 收集CRASH信息
		option.setEnableSimulateGps(false);// 过滤gps仿真结果
		mLocationClient.setLocOption(option);
	}

	@Click({ R.id.head_back, R.id.btn_location })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.btn_location:
			
			// Example: after a lookup sets areaId 1234 and a name, a tap returns that area; with
			// areaId 0 or no name, the tap retries instead.
			if(!StringUtils.isNull(areaName) && areaId !=0l){
				// When no network is available, a tap on a located area does nothing.
				if (SYUtil.isNetworkAvailable(this)) {
					Intent it_location = new Intent();
					Bundle bundle1 = new Bundle();
					// The Long is converted through its string form, so an id above
					// Integer.MAX_VALUE would throw NumberFormatException.
					bundle1.putInt("id", Integer.valueOf(areaId + ""));
					bundle1.putString("fullName", areaName);
					bundle1.putString("name", areaName);
					bundle1.putInt("cityId", Integer.valueOf(cityId + ""));
					bundle1.putString("cityName", cityName);
					it_location.putExtras(bundle1);
					this.setResult(20, it_location);
					finish();
				}
			}else{
				//再次定位
				VolleyUtil.addToRequestQueue(req_area);
				btn_location.setBackgroundResource(R.drawable.btn_gray);
				btn_location.setText(R.string.location_loading);
				btn_location.setClickable(false);
				tv_location.setText(R.string.location_now);
				

				// 启动定位
				mLocationClient.start();
				mLocationClient.requestLocation();
			}
			
			
			break;
		default:
			break;
		}
	}

	private class AreaListAdapter extends BaseAdapter {

		private List<AreaItemResponse> listarea;

		public AreaListAdapter(List<AreaItemResponse> list) {
			this.listarea = list;
		}

		@Override
		public int getCount() {
			// Null-safe, so a failed parse shows an empty list instead of crashing.
			return listarea == null ? 0 : listarea.size();
		}

		@Override
		public Object getItem(int position) {
			return listarea.get(position);
		}

		@Override
		public long getItemId(int position) {
			return listarea.get(position).getId().intValue();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			HolderView holder;
			// Rows are recycled, and the holder kept in the view tag avoids repeated findViewById
			// calls.
			if (convertView == null) {
				holder = new HolderView();
				view = View.inflate(MemberAreaListActivity.this,
						R.layout.member_address_area_itme, null);
				holder.tv_address = (TextView) view
						.findViewById(R.id.tv_address);
				holder.tv_adress_info = (TextView) view
						.findViewById(R.id.tv_adress_info);
				holder.linearlayout = (LinearLayout) view
						.findViewById(R.id.linearlayout);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (HolderView) view.getTag();
			}

			final AreaItemResponse areaItemResponse = listarea.get(position);
			// The listener is set again on every bind so that a recycled row always returns its
			// current item, not the one it showed before.
			holder.linearlayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("id", areaItemResponse.getId());
					bundle.putString("fullName", areaItemResponse.getFullName());
					bundle.putString("name", areaItemResponse.getName());
					// cityId is the parent area passed in, not a field of the chosen item.
					bundle.putInt("cityId", parentId);
					it.putExtras(bundle);
					MemberAreaListActivity.this.setResult(20, it);
					finish();
				}
			});
			holder.tv_address.setText(areaItemResponse.getName());
			holder.tv_adress_info.setText(areaItemResponse.getFullName());
			return view;
		}

		private class HolderView {
			TextView tv_address;
			TextView tv_adress_info;
			LinearLayout linearlayout;
		}

	}

	class EditChangedListener implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The keyword stays on req_area, so every later send, including the retry in onClick,
			// carries it; an empty box sends "".
			req_area.put("keyword", s.toString());
			VolleyUtil.addToRequestQueue(req_area);
		}

	}

	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Only GPS, offline and network fixes count as success; every other type goes to the
			// failure branch below.
			switch (location.getLocType()) {
			case BDLocation.TypeGpsLocation:// GPS定位，结果，GPS定位成功 ，返回类型(TypeGpsLocation)
			case BDLocation.TypeOffLineLocation:// 离线定位，结果，离线定位成功，离线定位结果也是有效的,返回类型(TypeOffLineLocation)
			case BDLocation.TypeNetWorkLocation:// 网络定位，定位成功，返回类型(TypeNetWorkLocation)
				SYRequest req_areaLocation = new SYRequest(
						"https://api.shop.example/router.do?service=mobile.area.location.get&version=2.0",
						resp_areaLocation, error_areaLocation);
				// Coordinates are sent as decimal strings in the bd09ll system set in
				// initLocation.
				req_areaLocation.put("longitude", location.getLongitude()+"");
				req_areaLocation.put("latitude", location.getLatitude()+"");
				// Street is added only when StringUtils.isNull reports it as present.
				if(!StringUtils.isNull(location.getStreet())){
					req_areaLocation.put("locationStreet", location.getStreet());
				}
				// 添加进请求队列
				VolleyUtil.addToRequestQueue(req_areaLocation);
				break;

			default:
				if(!StringUtils.isNull(areaName)){
					//定位失败,判断是否已经过定位，如果有，则使用原来的定位城市
					btn_location.setBackgroundResource(R.drawable.btn_red);
					btn_location.setText(areaName);
					btn_location.setClickable(true);
					tv_location.setText(R.string.location_area);
				}else{
					//网络错误，定位失败
					btn_location.setBackgroundResource(R.drawable.btn_red);
					btn_location.setText(R.string.relocation);
					btn_location.setClickable(true);
					tv_location.setText(R.string.location_fail);
				}
				
				break;
			}
		}
	}
}
