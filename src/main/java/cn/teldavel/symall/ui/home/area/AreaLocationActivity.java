/*
 * Screen for choosing the shopping area. On start it shows a loading dialog, requests the area
 * list into the list adapter, and starts Baidu location; the area list is cached on success and
 * read back from the cache on failure. Each usable fix is sent to the area-location service, whose
 * answer labels the location button and stores areaName and areaId in shared preferences. Tapping
 * the button (once an area is stored) or a list row requests store info for that area; a
 * successful reply stores the warehouse id and closes this screen and CityLocationActivity. Typing
 * in the search box resends the area-list request with a keyword, and onStop stops the location
 * client.
 */
package cn.teldavel.symall.ui.home.area;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.home.AreaLocationAdapter;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.home.AreaResponse;
import cn.teldavel.symall.response.home.StoreInfoResponse;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.ObjCache;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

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

public class AreaLocationActivity extends SYActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private static final String TAG = AreaLocationActivity.class.getSimpleName();
	private TextView tv_location;
	private Button btn_location;
	private AreaLocationAdapter mAreaListAdapter;
	private SYRequest req_areaList;
	/**
	 * Opened in initData from "SY_SharedPreferences". It holds areaName, areaId and warehouse, and
	 * whether areaName exists decides what the location button does.
	 */
	private SharedPreferences mSharedPreferences;
	/**
	 * Created in initData, started again on relocation and stopped in onStop.
	 */
	public LocationClient mLocationClient = null;

	/**
	 * Handles the area-location reply: "000000" is success, "400000" and "500000" show a generic
	 * server-error toast, and any other code shows the server's message. The load dialog is
	 * cleared after every branch.
	 */
	private SYListener resp_areaLocation = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				Object obj = result.get("locationName");
				// A missing or empty locationName counts as a failed location, and the button
				// becomes a clickable "relocate" button so the user can retry.
				if(obj == null || "".equals(obj)){
					btn_location.setBackgroundResource(R.drawable.btn_red);
					btn_location.setText(R.string.relocation);
					btn_location.setClickable(true);
					tv_location.setText(R.string.location_fail);
				} else{
					String areaName = result.get("locationName").toString();
					btn_location.setBackgroundResource(R.drawable.btn_red);
					btn_location.setText(areaName);
					btn_location.setClickable(true);
					tv_location.setText(R.string.location_area);
					
					Long areaId = JsonUtil.getData(result.get("areaId"), Long.class);
					// The stored areaName is what later lets onClick request store info instead of
					// locating again.
					mSharedPreferences.edit().putString("areaName", areaName).commit();
					mSharedPreferences.edit().putLong("areaId", areaId).commit();
				}
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}
			SYUtil.clearLoadDialog();
		}
		
	};
	
	/**
	 * On a network failure the last stored area is shown if there is one; otherwise the screen
	 * reports that location failed. Either way the button is re-enabled.
	 */
	private Response.ErrorListener error_areaLocation = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			if(mSharedPreferences.contains("areaName")){
				String areaName =  mSharedPreferences.getString("areaName", getString(R.string.relocation));
				btn_location.setBackgroundResource(R.drawable.btn_red);
				btn_location.setText(areaName);
				btn_location.setClickable(true);
				tv_location.setText(R.string.location_area);
			} else{
				btn_location.setBackgroundResource(R.drawable.btn_red);
				btn_location.setText(R.string.relocation);
				btn_location.setClickable(true);
				tv_location.setText(R.string.location_fail);
			}
		}
		
	};

	/**
	 * The items list is parsed through a Gson TypeToken because List<AreaResponse> loses its
	 * element type at runtime. It is then written to disk so error_areaList can restore it
	 * offline.
	 */
	private SYListener resp_areaList = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				Type type = new TypeToken<List<AreaResponse>>(){}.getType();
				List<AreaResponse> areaList = JsonUtil.getData(result.get("items"), type);
				mAreaListAdapter.setData(areaList);
				ObjCache.create(areaList, Constants.AREALIST_CACHE_PATH);
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}
			SYUtil.clearLoadDialog();
		}
		
	};
	
	private SYVolleyError error_areaList = new SYVolleyError() {
		
		@Override
		public void onErrorResponse() {
			// After any area-list failure the previously cached list, if present, is shown
			// instead.
			SYUtil.clearLoadDialog();
			loadAreaListCache();
		}
	};
	
	@Override
	protected void initData() {
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.area_location);
		SYApplication.getInstance().addActivity(this);
		mSharedPreferences = getSharedPreferences("SY_SharedPreferences", MODE_PRIVATE);
		
		TextView tv_title = (TextView) findViewById(R.id.head_title);
		tv_title.setText(R.string.area);

		ImageButton head_back = (ImageButton) findViewById(R.id.head_back);
		head_back.setOnClickListener(this);
		
		EditText et_search = (EditText) findViewById(R.id.et_search);
		et_search.addTextChangedListener(new OnTextChangedListener());
		ImageButton ib_clear = (ImageButton) findViewById(R.id.ib_clear);
		EditTextUtils.cleaner(et_search, ib_clear, 0);
		
		btn_location = (Button) findViewById(R.id.btn_location);
		btn_location.setOnClickListener(this);
		// The button starts grey and unclickable; only a location result, the location error
		// handler or a failed fix re-enables it.
		btn_location.setBackgroundResource(R.drawable.btn_gray);
		btn_location.setText(R.string.location_loading);
		btn_location.setClickable(false);
		tv_location = (TextView) findViewById(R.id.tv_location);
		tv_location.setText(R.string.location_now);
		
		ListView lv_area = (ListView) findViewById(R.id.lv_area);
		mAreaListAdapter = new AreaLocationAdapter(this);
		lv_area.setAdapter(mAreaListAdapter);
		lv_area.setOnItemClickListener(this);
		
		SYUtil.showLoadDialog(this);
		// Kept in a field because the search box and the relocation path queue this same request
		// object again.
		req_areaList = new SYRequest("http://api.mall.example/router.do?service=mobile.area.list.get&version=2.1", resp_areaList, error_areaList);
		VolleyUtil.addToRequestQueue(req_areaList);
		
		// Built on the application context rather than this activity.
		mLocationClient = new LocationClient(SYApplication.getInstance());
		MyLocationListener myLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(myLocationListener);
		
		// Options are applied before start so that the first fix already uses them.
		initLocation();
		mLocationClient.start();
		mLocationClient.requestLocation();
	}
	
	/**
	 * 初始化百度定位参数
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// 设置定位模式为高精度
		option.setCoorType("bd09ll");
		// 设置返回的定位结果坐标系
		option.setScanSpan(30000);
		// 设置发起定位请求的间隔（毫秒）
		option.setIsNeedAddress(true);
		// 设置需要地址信息
		option.setOpenGps(true);
		// 设置使用gps
		option.setLocationNotify(true);
		// 设置当gps有效时按照1S/1次频率输出GPS结果
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);
		// 设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
		option.setIsNeedLocationPoiList(true);
		// 设置需要POI结果，可以在BDLocation.getPoiList里得到
		option.setIgnoreKillProcess(false);
		// 设置在stop的时候是否杀死定位SDK所在的独立进程
		option.SetIgnoreCacheException(false);
		// 设置是否收集CRASH信息
		option.setEnableSimulateGps(false);
		// 设置是否需要过滤GPS仿真结果
		mLocationClient.setLocOption(option);
	}
	
	/**
	 * A null cache leaves the list unchanged. Any exception while reading or casting deletes the
	 * cache file, so later failures do not hit the same unreadable data.
	 */
	private void loadAreaListCache(){
		try {
			Object obj = ObjCache.get(Constants.AREALIST_CACHE_PATH);
			if (obj != null) {
				List<AreaResponse> areaList = (List<AreaResponse>)obj;
				mAreaListAdapter.setData(areaList);
			}
		} catch (Exception e) {
			ObjCache.delete(Constants.AREALIST_CACHE_PATH);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
			
		case R.id.btn_location:
			// When an area is already stored, the button confirms it by fetching store info;
			// without a network nothing happens. When no area is stored, it reloads the area list
			// and restarts location.
			if(mSharedPreferences.contains("areaName")){
				if(SYUtil.isNetworkAvailable(this)){
					// A missing areaId gives 0, which getStoreInfo sends without an areaId
					// parameter.
					long areaId = mSharedPreferences.getLong("areaId", 0);
					getStoreInfo(areaId);
				}
			} else{
				VolleyUtil.addToRequestQueue(req_areaList);
				btn_location.setBackgroundResource(R.drawable.btn_gray);
				btn_location.setText(R.string.location_loading);
				btn_location.setClickable(false);
				tv_location.setText(R.string.location_now);
				mLocationClient.start();
				mLocationClient.requestLocation();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(SYUtil.isNetworkAvailable(this)){
			// The row id supplied by the adapter is used as the area id.
			getStoreInfo(id);		
		}
	}
	
	private void getStoreInfo(long areaId){
		SYRequest req_storeInfo = new SYRequest("http://api.mall.example/router.do?service=mobile.store.info.get&version=2.0", resp_storeInfo, error_storeInfo);
		// For example, 0 sends no areaId parameter, while 15 sends areaId "15".
		if(areaId != 0){
			req_storeInfo.put("areaId", areaId+"");
		}
		VolleyUtil.addToRequestQueue(req_storeInfo);
	}
	
	private SYListener resp_storeInfo = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				StoreInfoResponse storeInfo = JsonUtil.getData(result.get("item"), StoreInfoResponse.class);
				// On success the store's mId is saved as warehouse, and both this screen and the
				// city screen are closed.
				mSharedPreferences.edit().putString("warehouse", storeInfo.getmId()).commit();
				finish();
				CityLocationActivity.instance.finish();
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}
		}
		
	};
	
	private SYVolleyError error_storeInfo = new SYVolleyError(){

		@Override
		public void onErrorResponse() {
			
		}
		
	};
	
	private class OnTextChangedListener implements TextWatcher{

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
			// Every edit, including clearing the box, re-queues the shared request. The keyword
			// stays on that request, so later reloads use it too.
			req_areaList.put("keyword", s.toString());
			VolleyUtil.addToRequestQueue(req_areaList);
		}
		
	}
	
	@Override
    public void onStop() {
        super.onStop();
        // Stopping here ends the periodic fixes while the screen is hidden.
        mLocationClient.stop();
    }
	
	public class MyLocationListener implements BDLocationListener {
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Network, GPS and offline fixes send the same request with longitude and latitude,
			// plus the street when one is present. Any other location type is treated as a
			// failure, and the screen falls back to the stored area name.
			switch (location.getLocType()) {
			case BDLocation.TypeNetWorkLocation:
				SYRequest req_areaLocation = new SYRequest("http://api.mall.example/router.do?service=mobile.area.location.get&version=2.0", resp_areaLocation, error_areaLocation);
				req_areaLocation.put("longitude", location.getLongitude()+"");
				req_areaLocation.put("latitude", location.getLatitude()+"");
				if(!StringUtils.isNull(location.getStreet())){
					req_areaLocation.put("locationStreet", location.getStreet());
				}
				VolleyUtil.addToRequestQueue(req_areaLocation);
				break;
				
			case BDLocation.TypeGpsLocation:
			case BDLocation.TypeOffLineLocation:
				SYRequest req_areaLocation2 = new SYRequest("http://api.mall.example/router.do?service=mobile.area.location.get&version=2.0", resp_areaLocation, error_areaLocation);
				req_areaLocation2.put("longitude", location.getLongitude()+"");
				req_areaLocation2.put("latitude", location.getLatitude()+"");
				if(!StringUtils.isNull(location.getStreet())){
					req_areaLocation2.put("locationStreet", location.getStreet());
				}
				VolleyUtil.addToRequestQueue(req_areaLocation2);
				break;

			default:
				if(mSharedPreferences.contains("areaName")){
					String areaName =  mSharedPreferences.getString("areaName", getString(R.string.relocation));
					btn_location.setBackgroundResource(R.drawable.btn_red);
					btn_location.setText(areaName);
					btn_location.setClickable(true);
					tv_location.setText(R.string.location_area);
				} else{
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
