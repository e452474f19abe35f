/*
 * Lets the user pick a city and resolves that choice to a store. The city can come from an
 * alphabetical list with a letter side bar, from a keyword search, or from a device location fix.
 * The city list is first shown from an on-disk cache, then replaced by the network response, which
 * is cached again. Most picks request store info directly. Item id 1894 with a location fix, and
 * the located-city row, go through an area lookup by coordinates instead; that lookup either opens
 * AreaLocationActivity or falls back to the store request. A successful store response saves
 * "warehouse" and finishes the activity. Without a saved "warehouse", going back exits the app.
 */
package cn.teldavel.symall.ui.home.area;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.home.CityLocationAdapter;
import cn.teldavel.symall.adapter.home.CitySearchAdapter;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.home.CityResponse;
import cn.teldavel.symall.response.home.StoreInfoResponse;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.ObjCache;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.view.SideBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityLocationActivity extends SYActivity implements
		AbsListView.OnScrollListener, View.OnClickListener {

	private static final String TAG = CityLocationActivity.class.getSimpleName();

	/**
	 * Set to the most recently created instance in initData and never cleared in this class.
	 */
	public static CityLocationActivity instance = null;

	/**
	 * Holds "cityName" and "warehouse"; whether "warehouse" is present decides if back finishes
	 * this screen or exits the app.
	 */
	private SharedPreferences mSharedPreferences;

	/**
	 * Main-thread handler that posts mDisapearThread with a 1000 ms delay to hide the letter
	 * overlay.
	 */
	private Handler mHandler;
	
	private DisapearThread mDisapearThread;

	private TextView tv_location;
	private TextView tv_location_city;
	private ListView lv_city;
	private SideBar sideBar;
	private TextView tv_dialog;
	private LinearLayout ll_location_city;
	private CityLocationAdapter mCityLocationAdapter;

	private LinearLayout ll_serach;
	private LinearLayout ll_location;

	private CitySearchAdapter mCitySearchAdapter;

	/**
	 * Last scroll state reported by the list; DisapearThread reads it so the overlay is hidden
	 * only while the list is idle.
	 */
	private int mScrollState;
	/**
	 * Set when the side bar moves the list, so the next onScroll leaves the overlay text as the
	 * touched letter and then resets the flag.
	 */
	private boolean isClickSideBar;

	/**
	 * 0 means the located-city row was chosen; otherwise it holds the tapped item id.
	 * resp_areaLocation uses it for the fallback store query and to pick which name to save.
	 */
	private long cityId = 0;
	private String cityName;

	public LocationClient mLocationClient = null;

	/**
	 * Coordinates from the last GPS or network fix, kept as strings; null until a fix arrives,
	 * which blocks the area lookup.
	 */
	private String longitude;
	private String latitude;

	@Override
	protected void initData() {
		setContentView(R.layout.city_location);

		instance = this;

		SYApplication application = SYApplication.getInstance();
		application.addActivity(this);

		mSharedPreferences = getSharedPreferences(
				"SY_SharedPreferences", Context.MODE_PRIVATE);

		mHandler = new Handler();
		mDisapearThread = new DisapearThread();

		TextView head_title = (TextView) findViewById(R.id.head_title);
		head_title.setText(R.string.current_city);

		ImageButton mImageButton = (ImageButton) findViewById(R.id.head_back);
		mImageButton.setOnClickListener(this);

		final EditText et_search = (EditText) findViewById(R.id.et_search);
		et_search.addTextChangedListener(new OnTextChangedListener());

		ImageButton ib_clear = (ImageButton) findViewById(R.id.ib_clear);
		EditTextUtils.cleaner(et_search, ib_clear, 0);

		ll_serach = (LinearLayout) findViewById(R.id.ll_serach);
		ll_location = (LinearLayout) findViewById(R.id.ll_location);

		ListView lv_search = (ListView) findViewById(R.id.lv_search);

		mCitySearchAdapter = new CitySearchAdapter(this);
		lv_search.setAdapter(mCitySearchAdapter);
		lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Without a network the tap is ignored with no message.
				if (!SYUtil.isNetworkAvailable(CityLocationActivity.this)) {
					return;
				}

				CityResponse cityResponse = (CityResponse) mCitySearchAdapter
						.getItem(position);
				// city 1894 is resolved through the area lookup when a location fix is there,
				// else by a direct store query like the other cities
				if (id == 1894L && !StringUtils.isNull(longitude) && !StringUtils.isNull(latitude)) {
					cityId = id;
					cityName = cityResponse.getCityName();
					getAreaInfo();
				} else {
					getStoreInfo(id);
					// The name is saved as soon as the store request is queued, so it stays saved
					// even if that request fails.
					mSharedPreferences.edit()
							.putString("cityName", cityResponse.getCityName())
							.commit();
				}
			}
		});

		tv_location = (TextView) findViewById(R.id.tv_location);
		tv_location_city = (TextView) findViewById(R.id.tv_location_city);
		ll_location_city = (LinearLayout) findViewById(R.id.ll_location_city);
		ll_location_city.setOnClickListener(this);

		lv_city = (ListView) findViewById(R.id.lv_city);
		mCityLocationAdapter = new CityLocationAdapter(this, lv_city);
		lv_city.setAdapter(mCityLocationAdapter);
		lv_city.setOnScrollListener(this);
		lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (!SYUtil.isNetworkAvailable(CityLocationActivity.this)) {
					return;
				}

				CityResponse cityResponse = (CityResponse) mCityLocationAdapter
						.getItem(position);
				// city 1894 is resolved through the area lookup when a location fix is there,
				// else by a direct store query like the other cities
				if (id == 1894L && !StringUtils.isNull(longitude) && !StringUtils.isNull(latitude)) {
					cityId = id;
					cityName = cityResponse.getCityName();
					getAreaInfo();
				} else {
					getStoreInfo(id);
					mSharedPreferences.edit()
							.putString("cityName", cityResponse.getCityName())
							.commit();
				}
			}
		});

		tv_dialog = (TextView) findViewById(R.id.tv_dialog);
		mCityLocationAdapter.setTextView(tv_dialog);

		sideBar = (SideBar) findViewById(R.id.sidebar);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String letter) {
				// An empty letter schedules the hide. Removing pending callbacks first leaves only
				// one hide queued when events repeat.
				if (StringUtils.isNull(letter)) {
					mHandler.removeCallbacks(mDisapearThread);
					mHandler.postDelayed(mDisapearThread, 1000);
				} else {
					tv_dialog.setText(letter);
					tv_dialog.setVisibility(View.VISIBLE);

					// Looks up the first row whose section matches the letter's first character.
					// -1 means no city has that initial, so the list does not move.
					int position = mCityLocationAdapter
							.getPositionForSection(letter.charAt(0));
					if (position != -1) {
						isClickSideBar = true;
						lv_city.setSelection(position);
					}
				}
			}
		});

		// Cleared by resp_cityList or error_cityList when the city list request completes.
		SYUtil.showLoadDialog(this);

		// Runs before the request, so cached cities are shown while the network call is pending.
		loadAreaListCache();

		SYRequest req_cityList = new SYRequest(
				"http://api.mall.example/router.do?service=mobile.city.list.get&version=2.0",
				resp_cityList, error_cityList);
		VolleyUtil.addToRequestQueue(req_cityList);

		mLocationClient = new LocationClient(SYApplication.getInstance());
		MyLocationListener myLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(myLocationListener);

		// Options must be set before start. The 30000 ms scan span keeps fixes arriving every 30 s
		// until onStop stops the client.
		initLocation();
		mLocationClient.start();
		mLocationClient.requestLocation();
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式：高精度
		option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
		int span = 30000;
		option.setScanSpan(span);// 设置发起定位请求的间隔（毫秒）
		option.setIsNeedAddress(true);// 设置需要地址信息
		option.setOpenGps(true);// 设置使用gps
		option.setLocationNotify(true);// 设置当gps有效时输出GPS结果
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);// 设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
		option.setIsNeedLocationPoiList(true);// 设置需要POI结果，可以在BDLocation.getPoiList里得到
		option.setIgnoreKillProcess(false);// 设置在stop的时候杀死定位SDK的进程
		option.SetIgnoreCacheException(false);// 设置收集CRASH信息
		option.setEnableSimulateGps(false);// 设置过滤gps仿真结果
		mLocationClient.setLocOption(option);
	}

	/**
	 * Shows the city list saved by resp_cityList. If reading or applying the cache throws, the
	 * cache file is deleted so later loads do not hit the same failure.
	 */
	private void loadAreaListCache() {
		try {
			Object obj = ObjCache.get(Constants.CITYLIST_CACHE_PATH);
			if (obj != null) {
				List<CityResponse> areaList = (List<CityResponse>) obj;
				mCityLocationAdapter.setData(areaList);
			}
		} catch (Exception e) {
			ObjCache.delete(Constants.CITYLIST_CACHE_PATH);
		}
	}

	private void setSideBarData(List<CityResponse> cityList) {
		Set<String> set = new LinkedHashSet<>();
		Iterator<CityResponse> iter = cityList.iterator();
		while (iter.hasNext()) {
			CityResponse city = iter.next();
			set.add(city.getCityInitial());
		}
		String[] ss = set.toArray(new String[set.size()]);
	}

	/**
	 * Keeps the overlay showing the initial of the top visible city. Example: when scrolling puts
	 * row 12 first, the overlay shows row 12's initial.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mCityLocationAdapter.getCount() > 0 && !isClickSideBar) {
			CityResponse cityResponse = (CityResponse) mCityLocationAdapter
					.getItem(firstVisibleItem);
			String sortLetters = cityResponse.getCityInitial();
			tv_dialog.setText(sortLetters);
		} else {
			isClickSideBar = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mScrollState = scrollState;

		// Idle schedules the hide 1 s later; any other state keeps the overlay visible while the
		// list moves.
		if (mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			mHandler.removeCallbacks(mDisapearThread);
			mHandler.postDelayed(mDisapearThread, 1000);
		} else {
			tv_dialog.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			// With no warehouse chosen yet there is no screen to return to, so the whole app
			// exits.
			if (!mSharedPreferences.contains("warehouse")) {
				SYApplication application = SYApplication.getInstance();
				application.exitApp();

				return;
			}

			finish();

			break;
		case R.id.ll_location_city:
			// With no fix yet, the row shows a loading text and asks for a new fix. With a fix, it
			// runs the area lookup on the stored coordinates.
			if (StringUtils.isNull(longitude) || StringUtils.isNull(latitude)) {
				tv_location.setText(getString(R.string.loading_city));

				tv_location_city.setVisibility(View.GONE);

				mLocationClient.start();
				mLocationClient.requestLocation();
			} else {
				if (SYUtil.isNetworkAvailable(this)) {
					// cityId 0 makes resp_areaLocation save the located city's name and query the
					// store without an areaId.
					cityId = 0;
					getAreaInfo();
				}
			}

			break;
		default:
			break;
		}
	}

	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Only GPS and network fixes update the coordinates. Any other result shows the
			// failure text and keeps the coordinates from an earlier fix.
			switch (location.getLocType()) {
			case BDLocation.TypeGpsLocation:
			case BDLocation.TypeNetWorkLocation:
				tv_location.setText(getString(R.string.location_city));
				tv_location_city.setText(location.getCity());
				tv_location_city.setVisibility(View.VISIBLE);

				longitude = String.valueOf(location.getLongitude());
				latitude = String.valueOf(location.getLatitude());

				break;

			default:
				tv_location.setText(getString(R.string.location_city_fail));

				tv_location_city.setVisibility(View.GONE);

				break;
			}
		}
	}

	/**
	 * On code 000000 the "items" list replaces the adapter data and is written to the cache. Codes
	 * 400000 and 500000 show a generic server error. Any other code shows the server's message.
	 */
	private SYListener resp_cityList = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			if (code.equals("000000")) {
				Type type = new TypeToken<List<CityResponse>>() {
				}.getType();
				List<CityResponse> cityList = JsonUtil.getData(
						result.get("items"), type);
				mCityLocationAdapter.setData(cityList);

				ObjCache.create(cityList, Constants.CITYLIST_CACHE_PATH);
			} else if (code.equals("400000")
					|| code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}

				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
			}

			// Reached in every code branch, so the load dialog shown in initData is always
			// dismissed once a response arrives.
			SYUtil.clearLoadDialog();
		}
	};

	private SYVolleyError error_cityList = new SYVolleyError() {

		@Override
		public void onErrorResponse() {
			SYUtil.clearLoadDialog();
		}

	};

	private class OnTextChangedListener implements TextWatcher {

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
			String keyword = s.toString();

			// An empty box restores the city list. Any text hides it, clears old results and sends
			// a new search on each edit.
			if (StringUtils.isNull(keyword)) {
				ll_serach.setVisibility(View.GONE);
				ll_location.setVisibility(View.VISIBLE);
			} else {
				ll_serach.setVisibility(View.VISIBLE);
				ll_location.setVisibility(View.GONE);

				mCitySearchAdapter.setData(null);

				SYRequest req_searchList = new SYRequest(
						"http://api.mall.example/router.do?service=mobile.area.search.get&version=2.0",
						resp_searchList, error_searchList);
				req_searchList.put("keyword", keyword);
				VolleyUtil.addToRequestQueue(req_searchList);
			}
		}
	}

	private SYListener resp_searchList = new SYListener() {

		@Override
		public void onResponse(String code, String msg,
				Map<String, Object> result) {
			if (code.equals("000000")) {
				Type type = new TypeToken<List<CityResponse>>() {
				}.getType();
				List<CityResponse> cityList = JsonUtil.getData(
						result.get("items"), type);
				mCitySearchAdapter.setData(cityList);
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

	private SYVolleyError error_searchList = new SYVolleyError() {

		@Override
		public void onErrorResponse() {
			SYUtil.clearLoadDialog();
		}
	};

	/**
	 * Uses the coordinates from the last fix. Callers set cityId, and cityName for list picks,
	 * before calling, because the response handler reads them.
	 */
	private void getAreaInfo() {
		SYUtil.showLoadDialog(this);

		SYRequest req_areaLocation = new SYRequest(
				"https://api.mall.example/router.do?service=mobile.area.location.get&version=2.0",
				resp_areaLocation, error_areaLocation);
		req_areaLocation.put("longitude", longitude);
		req_areaLocation.put("latitude", latitude);
		VolleyUtil.addToRequestQueue(req_areaLocation);
	}

	private SYListener resp_areaLocation = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				Object obj = result.get("areaId");
				// A missing or empty areaId falls back to a store query for cityId. Any other
				// value opens AreaLocationActivity and keeps this activity open.
				if (obj == null || "".equals(obj)) {
					getStoreInfo(cityId);
				} else {
					Intent intent = new Intent(CityLocationActivity.this, AreaLocationActivity.class);
					startActivity(intent);
				}

				// For the located-city row, the name saved is the one shown on that row from the
				// location result.
				if (cityId == 0) {
					mSharedPreferences.edit()
							.putString("cityName", tv_location_city.getText().toString())
							.commit();
				} else {
					mSharedPreferences.edit()
							.putString("cityName", cityName)
							.commit();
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
	 * Only dismisses the dialog shown by getAreaInfo; no message is shown on a network failure.
	 */
	private Response.ErrorListener error_areaLocation = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			SYUtil.clearLoadDialog();
		}
	};

	/**
	 * An areaId of 0 leaves the parameter out. Example: the located-city fallback with cityId 0
	 * sends no areaId.
	 */
	private void getStoreInfo(long areaId) {
		SYRequest req_storeInfo = new SYRequest(
				"http://api.mall.example/router.do?service=mobile.store.info.get&version=2.0",
				resp_storeInfo, error_storeInfo);
		if (areaId != 0) {
			req_storeInfo.put("areaId", areaId + "");
		}
		VolleyUtil.addToRequestQueue(req_storeInfo);
	}

	private SYListener resp_storeInfo = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {
				// Saving the store's mId as "warehouse" is what later lets back finish normally
				// instead of exiting the app.
				StoreInfoResponse storeInfo = JsonUtil.getData(result.get("item"), StoreInfoResponse.class);
				mSharedPreferences.edit()
						.putString("warehouse", storeInfo.getmId())
						.commit();

				finish();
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

	private SYVolleyError error_storeInfo = new SYVolleyError() {

		@Override
		public void onErrorResponse() {
		}
	};

	/**
	 * A Runnable posted on mHandler, run on the main thread rather than in a thread of its own. It
	 * skips the hide if scrolling restarted during the delay.
	 */
	private class DisapearThread implements Runnable {

		@Override
		public void run() {
			if (mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				tv_dialog.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onStop() {
		super.onStop();

		// Stops the periodic updates started in initData or by tapping the location row.
		mLocationClient.stop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles the back key the same way as head_back. It returns true in both branches so the
		// default back handling never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!mSharedPreferences.contains("warehouse")) {
				SYApplication application = SYApplication.getInstance();
				application.exitApp();

				return true;
			} else {
				finish();

				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
}
