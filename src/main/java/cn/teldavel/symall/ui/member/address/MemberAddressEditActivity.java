/*
 * Runs the screen for adding or editing a member's delivery address: fields are prefilled from an
 * optional "receiver" extra, and a bottom popup with three NumberPickers picks province, city and
 * district. initData prepares every request and starts the province fetch. initView loads the
 * address detail, whose ids later preselect the pickers. Opening the popup starts a chain:
 * province list, then city request, then district request, each response filling the next picker.
 * Confirming the popup, or returning from the street list, writes "areaId" into the add and edit
 * requests. Saving validates and posts; on success the default address is fetched, its warehouse
 * id and city name are stored, and the screen finishes with result 20.
 */
package cn.teldavel.symall.ui.member.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.response.home.AreaResponse;
import cn.teldavel.symall.response.member.ReceiverDetailResponse;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.MyPopupWindow;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
*@Description 编辑地址页面
*/
@EActivity(R.layout.member_address_edit_new)
public class MemberAddressEditActivity extends SYActivity {
	/**heard部门**/
	@ViewById(R.id.head_title)
	TextView 		tv_title;
	/**提交**/
	@ViewById(R.id.tv_commit)
	TextView 		tv_commit;
	
	/**详情地址**/
	@ViewById(R.id.et_address)
	EditText et_address;
	/**
	 * Clear button for et_address; initView pairs them through EditTextUtils.cleaner, as it does
	 * for the consignee and mobile buttons.
	 */
	@ViewById(R.id.ib_address)
	ImageButton ib_address;
	/**收货人**/
	@ViewById(R.id.et_consignee)
	EditText et_consignee;
	@ViewById(R.id.ib_consignee)
	ImageButton ib_consignee;
	/**收货人电话**/
	@ViewById(R.id.et_mobile)
	EditText et_mobile;
	@ViewById(R.id.ib_mobile)
	ImageButton ib_mobile;
	/**地址选择**/
	@ViewById(R.id.et_city)
	EditText et_city;
	@ViewById(R.id.et_area)
	EditText et_area;
	/**
	 * Street row; its visibility decides whether a street entry is required on save.
	 */
	@ViewById(R.id.linearlayout_area)
	LinearLayout linearlayout_area;
	/**删除地址**/
	@ViewById(R.id.linearlayout_del)
	LinearLayout linearlayout_del;
	
	/**
	 * A new popup is built on every popUpwindowShow; the three picker fields then point at that
	 * popup's views.
	 */
	private MyPopupWindow popUpwindow;
	private NumberPicker 	province;
	private NumberPicker 	city;
	private NumberPicker 	area;
	/**
	 * Ids from the address-detail response, used to preselect picker entries; defultAreaId is also
	 * updated by the street-list result.
	 */
	private int defultProvinceId = 0,defultCityId = 0,defultAreaId = 0;
	/**省份索引值**/
	private int provinceIndex = 0,cityIndex = 0,areaIndex = 0;
	/**
	 * Stays "" unless a receiver is passed, and is sent as the detail request's "id".
	 */
	private String addressId = "";
	/**
	 * Sent as the "isDefault" value of every add request.
	 */
	private String isDefault = "false";
	
	/**
	 * These three lists are replaced wholesale by the response handlers and are empty until those
	 * responses arrive.
	 */
	private List<AreaResponse> areaProvinces = new ArrayList<AreaResponse>();//省list
	private List<AreaResponse> areaCity = new ArrayList<AreaResponse>();//市list
	private List<AreaResponse> areas = new ArrayList<AreaResponse>();//地区list
	
	/**
	 * Read from the intent extras; editAddress dereferences it, so edit mode depends on a receiver
	 * being supplied.
	 */
	private ReceiverDetailResponse 	receiver;
	private SYRequest req_getEdit;
	private SYRequest req_edit;
	private SYRequest req_add;
	private SYRequest req_del;
	/**
	 * 0 means add; any other value means edit.
	 */
	private int action;
	/**省份获取**/
	private SYRequest req_provinces;
	/**城市获取**/
	private SYRequest req_city;
	/**地区获取**/
	private SYRequest req_area;
	
	/**
	 * Id passed to the street list; null or 0 blocks that screen and shows a prompt instead.
	 */
	private Integer areaId;
	
	/**
	 * memberId is read once here, so each request carries the value that was current when initData
	 * ran.
	 */
	@Override
	protected void initData() {
		/** 获取地址详情*/
		req_getEdit = new SYRequest("https://api.mall.example/router.do?service=mobile.receiver.info.get&version=2.0", req_get_success,req_error);
		/** 添加地址*/
		req_add = new SYRequest(Request.Method.POST,"https://api.mall.example/router.do?service=mobile.receiver.info.add&version=2.0", req_add_success,req_error);

		req_add.put("memberId", SYApplication.memberId + "");
		/** 编辑地址*/
		req_edit = new SYRequest(Request.Method.POST,"https://api.mall.example/router.do?service=mobile.receiver.info.update&version=2.0", req_success,req_error);
		req_edit.put("memberId", SYApplication.memberId + "");
		/** 删除地址*/
		req_del = new SYRequest("http://api.mall.example/router.do?service=mobile.receiver.info.delete&version=2.0", req_del_success,req_error);
		req_del.put("memberId", SYApplication.memberId + "");

		/** 城市 省获取（包括区域）*/
		req_provinces = new SYRequest("http://api.mall.example/router.do?service=mobile.receiver.city.get&version=2.0", req_provinces_success,req_error);
		// The loading dialog is cleared by req_provinces_success or by req_error.
		SYUtil.showLoadDialog(this);
		VolleyUtil.addToRequestQueue(req_provinces);
		
		/** 城市 市获取（包括区域）*/
		req_city = new SYRequest("http://api.mall.example/router.do?service=mobile.receiver.city.get&version=2.0", req_city_success,req_error);
		/** 地区获取 **/
		req_area = new SYRequest("http://api.mall.example/router.do?service=mobile.receiver.city.get&version=2.0", req_area_success,req_error);
	}
	
	@AfterViews
	void initView(){
		tv_commit.setVisibility(View.VISIBLE);
		tv_commit.setText(R.string.save);
		
		//标题设置
		action = getIntent().getIntExtra("action", 0);//获取是添加还是编辑 
		// Add mode hides the delete row, since there is no stored address to delete.
		if(action == 0){
			tv_title.setText(R.string.address_add);
			linearlayout_del.setVisibility(View.GONE);
		}else{
			tv_title.setText(R.string.address_edit);
		}
		
		EditTextUtils.cleaner(et_address, ib_address, 1);
		EditTextUtils.cleaner(et_consignee, ib_consignee, 1);
		EditTextUtils.cleaner(et_mobile, ib_mobile, 1);
		
		// The extras are also used in add mode; without a "receiver" key every field stays empty.
		Bundle bundle  = this.getIntent().getExtras();
		if(bundle.containsKey("receiver")){
			receiver = (ReceiverDetailResponse) bundle.get("receiver");
			if(receiver != null){
				req_del.put("id", receiver.getId()+"");
				et_address.setText(receiver.getAddress());
				et_consignee.setText(receiver.getConsignee());
				et_mobile.setText(receiver.getMobile());
				
				et_city.setText(receiver.getCityName());
				addressId = receiver.getId().toString();
				
				// The street row is shown when the receiver already has a street name, or when its
				// city name contains the hard-coded city string.
				if(!receiver.getAreaName().equals("") || receiver.getCityName().contains("湖南省郴州市")){
					linearlayout_area.setVisibility(View.VISIBLE);
					et_area.setText(receiver.getAreaName());
				}
				if(receiver.getArea()>0){
					req_edit.put("areaId", receiver.getArea() + "");
				}
				// Keeping the stored district id lets the street list open before the popup is
				// used.
				if(receiver.getCityArea() > 0){
					areaId = (int) receiver.getCityArea();
				}
			}
		}
		// The detail is requested in add mode too, with id "", and it only fills the default
		// picker ids.
		req_getEdit.put("id", addressId+"");
		VolleyUtil.addToRequestQueue(req_getEdit);
	}

	@Click({R.id.et_city, R.id.et_area, R.id.linearlayout_del, R.id.head_back, R.id.tv_commit})
	void onClick(View v){
		switch (v.getId()) {
		/** 返回*/
		case R.id.head_back:
			finish();
			break;
		/** 提交*/
		case R.id.tv_commit:
			// action is read again from the intent, so this choice matches initView.
			action = getIntent().getIntExtra("action", 0);
			if(action == 0){
				addAddress();
			}else{
				editAddress();
			}
			break;
		/** 选择地址*/
		case R.id.et_city:
			popUpwindowShow();
			break;
		/** 选择街道*/
		case R.id.et_area:
			if(areaId != null && areaId!= 0){
				Intent intent = new Intent(MemberAddressEditActivity.this,MemberAreaListActivity_.class);
				intent.putExtra("areaId", areaId);
				// Request code 99; onActivityResult checks only the result code, 20.
				startActivityForResult(intent, 99);
			}else{
				SYUtil.showToast(R.string.city_update);
			}
			break;
		/** 删除地址*/
		case R.id.linearlayout_del:
			SYUtil.showLoadDialog(this);
			VolleyUtil.addToRequestQueue(req_del);
			break;
		default:
			break;
		}
	}
	
	/**
	 * newVal is a list index, because the province picker's labels come from areaProvinces in the
	 * same order with a minimum of 0.
	 */
	private NumberPicker.OnValueChangeListener listener_picker = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			//根据省份获取城市
			AreaResponse areaResponse = areaProvinces.get(newVal);
			req_city.put("parentId", areaResponse.getId() + "");
			// The city response refills the city picker and then chains the district request.
			VolleyUtil.addToRequestQueue(req_city);
		}
	};
	/**
	 * 城市
	 */
	private NumberPicker.OnValueChangeListener listener_city = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			//根据城市itemId获取区域数据
			AreaResponse areaResponse = areaCity.get(newVal);
			req_area.put("parentId", areaResponse.getId()+"");
			VolleyUtil.addToRequestQueue(req_area);
		}
	};
	
	/**
	 *地址弹出框监听
	 */
	private View.OnClickListener popUpwindowClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_cancel:
					popUpwindow.dismiss();//关闭状态框
					break;
				// Local provinceIndex, cityIndex and areaIndex hide the fields of the same name,
				// so confirming does not change the stored positions.
				case R.id.btn_confirm:
					int provinceIndex = province.getValue();//省
					String[] provinects = province.getDisplayedValues();
					int cityIndex  = city.getValue();//市
					String[] citys = city.getDisplayedValues();
					
					area.getContentDescription();
					// The address text is updated only when both the province and city pickers
					// have labels.
					if(provinects!=null&&provinects.length>0&&citys!=null&&citys.length>0) {
						// Example: province label "A" and city label "B" give "AB"; a chosen
						// district name is appended after that.
						String citysName = provinects[provinceIndex]+citys[cityIndex];
						int areaIndex = area.getValue();
	
						// With a district list present, the selected district supplies areaId;
						// otherwise the selected city's id is used, and its street flag decides
						// the street row.
						if(areas != null && areas.size() > 0 ){
							if(areaIndex>=0) {
								AreaResponse areaResponse = areas.get(areaIndex);
								areaId = (int) areaResponse.getId();
								citysName = citysName + areaResponse.getName();
								req_edit.put("areaId", areaId + "");
								req_add.put("areaId", areaId + "");
								//街道、镇是否存在
								if(areaResponse.isExistStree()){
									linearlayout_area.setVisibility(View.VISIBLE);
								}else{
									linearlayout_area.setVisibility(View.GONE);
								}
							}
						}else{
							AreaResponse areaResponse = areaCity.get(cityIndex);
							//街道、镇是否存在
							if(areaResponse.isExistStree()){
								linearlayout_area.setVisibility(View.VISIBLE);
							}else{
								linearlayout_area.setVisibility(View.GONE);
							}
							req_edit.put("areaId", areaResponse.getId() + "");
							req_add.put("areaId", areaResponse.getId() + "");
						}
						et_city.setText(citysName);
					}
					// The street is cleared on every confirm, because an earlier street may not
					// belong to the new region.
					et_area.setText("");
					popUpwindow.dismiss();//关闭状态框
					break;
			}
		}
	};
	
	/**
	 * 自定义了一个popUpwindow显示选择地址框
	 */
	@SuppressLint("NewApi")
	private void popUpwindowShow(){
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View address_view = inflater.inflate(R.layout.member_address_frame, null);
		popUpwindow = new MyPopupWindow(address_view, popUpwindowClick);
		popUpwindow.showAtLocation((View) this.findViewById(R.id.address_edit), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		//初始化省，市，区
		province = (NumberPicker) address_view.findViewById(R.id.province);
		city = (NumberPicker) address_view.findViewById(R.id.city);
		area = (NumberPicker) address_view.findViewById(R.id.area);
		// Clears any old labels; req_area_success fills this picker once the district response
		// arrives.
		area.setDisplayedValues(null);
		customDialog(province,city,area);

		/** 根据省份获取的城市 **/
		String[] provinces = null;
		// Falls back to the first province's id when no entry matches defultProvinceId.
		long provinceItemId = 0;
		if(areaProvinces != null && areaProvinces.size() > 0){
			provinceItemId = areaProvinces.get(0).getId();
		}
		// Example: if defultProvinceId is 5 and the second entry's id is 5, provinceIndex becomes
		// 1 and the city fetch uses parent 5.
		for (int i = 0; i < areaProvinces.size(); i++) {
			AreaResponse area = areaProvinces.get(i);
			Long defaultId = new Long(defultProvinceId);
			if (defaultId == area.getId()) {
				provinceIndex = i;
				provinceItemId = area.getId();
				break;
			}
		}
		provinces = getAreaArray(areaProvinces);
		if(areaProvinces != null && areaProvinces.size() > 0){
			req_city.put("parentId", provinceItemId + "");
			// The city fetch is queued before the province picker is set up; its response fills
			// the city picker asynchronously.
			VolleyUtil.addToRequestQueue(req_city);
		}
		
		// With no provinces loaded (for example, when the popup opens before the province
		// response), the province picker is left unconfigured.
		if(provinces.length == 0){
			return;
		}
		province.setDisplayedValues(provinces);
		province.setMinValue(0);
		province.setMaxValue(provinces.length - 1);
		province.setValue(provinceIndex);
		province.setWrapSelectorWheel(false);
		province.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		province.setOnValueChangedListener(listener_picker);
		
	}
	
	
	/**
	 * Returns the names in list order, so a picker position equals a list index; null or empty
	 * input gives a zero-length array.
	 */
	private String[] getAreaArray(List<AreaResponse> areas){
		String[] rtStrs;
		if(areas != null && !areas.isEmpty()){
			int size = areas.size();
			rtStrs = new String[size];
			for(int i = 0; i < size; i++){
				rtStrs[i] = areas.get(i).getName();
			}
		}else{
			rtStrs = new String[0];
		}
		return rtStrs;
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);
		switch (resultCode) {
		// Result 20 from the street list carries the street "id" and "name", and optionally
		// "cityId" and "cityName".
		case 20:
			Bundle bunle = i.getExtras();
			if(bunle != null){
				req_edit.put("areaId", bunle.getInt("id") + "");
				req_add.put("areaId", bunle.getInt("id") + "");
				et_area.setText(bunle.getString("name"));
				int cityId = bunle.getInt("cityId", 0);
				String cityName = bunle.getString("cityName", "");
				// A non-zero cityId becomes both the id for the next street lookup and the
				// district id that preselects the next district list.
				if(cityId != 0){
					areaId = cityId;
					defultAreaId = cityId;
				}
				if(!StringUtils.isNull(cityName)){
					et_city.setText(cityName);
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	
	/**
	 * 定义添加地址方法
	 */
	private void addAddress(){
		String address  = et_address.getText().toString().trim();
		String consignee = et_consignee.getText().toString().trim();
		String phone = et_mobile.getText().toString().trim();
		String city = et_city.getText().toString().trim();
		
		if(consignee.equals("")||consignee==null){
			et_consignee.setError("请填写收货人姓名");
			et_consignee.requestFocus();
		}else if(phone.equals("")||phone==null){
			et_mobile.setError("请填写收货电话号码");
			et_mobile.requestFocus();
		}else if(city.equals("")||city==null){
			et_consignee.setError("请选择省市区域");
			et_consignee.requestFocus();
		}else if(!StringUtils.isMobile(phone)){
			et_mobile.setError("请填写正确的手机号码");
			et_mobile.requestFocus();
		}else{
			// A hidden street row means the chosen region has no streets, so no street is
			// required.
			if(linearlayout_area.getVisibility() ==View.VISIBLE ){
				String areaStr = et_area.getText().toString().trim();
				if(areaStr.equals("") || areaStr == null){
					SYUtil.showToast("请填写街道地址");
					et_area.requestFocus();
					return;
				}
			}
			if(address.equals("")||address==null){
				et_address.setError("请填写收货地址");
				et_address.requestFocus();
			}else{
				req_add.put("address", address);
				req_add.put("consignee", consignee);
				// Adds always send the "false" held in isDefault.
				req_add.put("isDefault", isDefault);
				req_add.put("mobile", phone);
				SYUtil.showLoadDialog(MemberAddressEditActivity.this);
				VolleyUtil.addToRequestQueue(req_add);
			}
		}
	}
	
	/**
	 * 定义编辑地址方法
	 */
	private void editAddress(){
		String address  = et_address.getText().toString().trim();
		String consignee = et_consignee.getText().toString().trim();
		String phone = et_mobile.getText().toString().trim();
		String city = et_city.getText().toString().trim();
		if(consignee.equals("")||consignee==null){
			et_consignee.setError("请填写收货人姓名");
			et_consignee.requestFocus();
		}else if(phone.equals("")||phone==null){
			et_mobile.setError("请填写收货电话号码");
			et_mobile.requestFocus();
		}else if(city.equals("")||city==null){
			et_consignee.setError("请选择省市区域");
			et_consignee.requestFocus();
		}else if(!StringUtils.isMobile(phone)){
			et_mobile.setError("请填写正确的手机号码");
			et_mobile.requestFocus();
		}else{
			if(linearlayout_area.getVisibility() ==View.VISIBLE ){
				String areaStr = et_area.getText().toString().trim();
				if(areaStr.equals("") || areaStr == null){
					SYUtil.showToast("请填写街道地址");
					et_area.requestFocus();
					return;
				}
			}
			if(address.equals("")||address==null){
				et_address.setError("请填写收货地址");
				et_address.requestFocus();
			}else{
				req_edit.put("id", receiver.getId() + "");
				req_edit.put("address", address);
				req_edit.put("consignee", consignee);
				req_edit.put("isDefault", receiver.isDefault()+"");
				req_edit.put("mobile", phone);
				SYUtil.showLoadDialog(MemberAddressEditActivity.this);
				VolleyUtil.addToRequestQueue(req_edit);
			}
		}
	}
	
	/**
	 * 自定义选择器样式
	 */
	private void customDialog(NumberPicker dateNumberPicker,NumberPicker hourNumberPicker,NumberPicker threeNumberPicker) {
		try {
			final Class<?> numperClass = Class.forName("android.widget.NumberPicker");
			final Field field = numperClass.getDeclaredField("mSelectionDivider");
	        field.setAccessible(true);
	        field.set(dateNumberPicker,getResources().getDrawable(R.color.gray2));
	        field.set(hourNumberPicker,getResources().getDrawable(R.color.gray2));
	        field.set(threeNumberPicker,getResources().getDrawable(R.color.gray2));
		}catch (Exception e) {
	        e.printStackTrace();
		}
	}
	
	/**
	 * 设置选择滚动样式
	 */
	private void setWrapSelectorWheel(){
		province.setWrapSelectorWheel(false);
		city.setWrapSelectorWheel(false);
		area.setWrapSelectorWheel(false);
	}
	
	/**
	 * 更新默认收货地址 以及 仓库
	 */
	private void updateDefaultMid(){
		//查询默认收货地址 以及 获取仓库
		SYRequest req_updateMid = new SYRequest("https://api.mall.example/router.do?service=mobile.receiver.default.get&version=2.0", resp_updateMid,error_updateMid);
		req_updateMid.put("memberId", SYApplication.memberId + "");
		VolleyUtil.addToRequestQueue(req_updateMid);
	}
	
	/**获取地址详情**/
	private SYListener req_get_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				if(!result.get("provinceId").equals("")){
					Integer  p=new Integer((String) result.get("provinceId"));
					defultProvinceId=p;
				}
				if(!result.get("cityId").equals("")){
					Integer c=new Integer((String) result.get("cityId"));
					defultCityId=c;
				}
				if(!result.get("areaId").equals("")){
					Object object = result.get("areaId");
					Double areaIdValue = new Double(object.toString());
					defultAreaId=areaIdValue.intValue();
				}
			}else if (code.equals("400000") || code.equals("500000")) {
				Log.v("lrz", "CODE: "+code+", msg: "+msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	
	/**编辑地址监听**/
	private SYListener req_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				updateDefaultMid();
			}else if (code.equals("400000") || code.equals("500000")) {
				Log.v("lrz", "CODE: "+code+", msg: "+msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	
	/**删除地址监听**/
	private SYListener req_del_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				SYUtil.showToast(msg);
				Intent lIntent=new Intent();
				setResult(20,lIntent); 
				finish();
			}else if (code.equals("400000") || code.equals("500000")) {
				Log.v("lrz", "CODE: "+code+", msg: "+msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	/**网络错误监听**/
	private Response.ErrorListener req_error = new Response.ErrorListener() { 
		@Override
		public void onErrorResponse(VolleyError arg0) {
			SYUtil.clearLoadDialog();
			SYUtil.showToast("网络连接失败，请检查网络");
		}
	};
	
	/**添加地址监听**/
	private SYListener req_add_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				updateDefaultMid();
			}
			else if (code.equals("400000") || code.equals("500000")) {
				Log.v("lrz", "CODE: "+code+", msg: "+msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	
	/**
	 * 获取省份
	 */
	private SYListener req_provinces_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				Type listType = new TypeToken<List<AreaResponse>>() {}.getType();
				areaProvinces = (List<AreaResponse>) JsonUtil.getData(result.get("items"), listType);
			}else if (code.equals("400000") || code.equals("500000")) {
				Log.v("lrz", "CODE: "+code+", msg: "+msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	/**
	 * 获取城市，并根据城市获取区域
	 */
	private SYListener req_city_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				Type listType = new TypeToken<List<AreaResponse>>() {}.getType();
				areaCity = (List<AreaResponse>) JsonUtil.getData(result.get("items"), listType);
				if(areaCity != null && areaCity.size() > 0){
					long cityItemId = areaCity.get(0).getId();
					///定位默认展示
					for (int i = 0; i < areaCity.size(); i++) {
						AreaResponse cityResponse = areaCity.get(i);
						Long defaultId= new Long(defultCityId);
						if(defaultId==cityResponse.getId()){
							cityIndex=i;
							cityItemId = cityResponse.getId();
							break;
						}
					}
					String[] citys = getAreaArray(areaCity);
					String[] displayedcity = city.getDisplayedValues();
					// The range is first held within the old label count; after setDisplayedValues
					// swaps in the new labels, the maximum becomes the new count minus one.
					if(displayedcity != null && displayedcity.length < citys.length){
						city.setMaxValue(displayedcity.length - 1);
					}else{
						city.setMaxValue(citys.length - 1);
					}
					city.setDisplayedValues(citys);
					city.setMinValue(0);
					city.setMaxValue(citys.length - 1);
					
					setWrapSelectorWheel();
					city.setValue(cityIndex);
					city.setOnValueChangedListener(listener_city);
					city.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
					// cityItemId is the matched default city, or else the first city, so the
					// district picker always follows a concrete city.
					req_area.put("parentId", cityItemId+"");
					VolleyUtil.addToRequestQueue(req_area);
				}
			}else if (code.equals("400000") || code.equals("500000")) {
				Log.v("lrz", "CODE: "+code+", msg: "+msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	
	/**
	 * 获取街道区域
	 */
	private SYListener req_area_success = new SYListener() {
		@Override
		public void onResponse(String code, String msg,Map<String, Object> result) {
			SYUtil.clearLoadDialog();
			if (code.equals("000000")) {
				Type listType = new TypeToken<List<AreaResponse>>() {}.getType();
				areas = (List<AreaResponse>) JsonUtil.getData(result.get("items"), listType);
				if(areas != null && areas.size() > 0){
					//默认地区
					for (int i = 0; i < areas.size(); i++) {
						AreaResponse areaResponse = areas.get(i);
						if(defultAreaId==areaResponse.getId()){
							areaIndex = i;
							break;
						}
					}
					//返回区域数组
					String[] results = getAreaArray(areas);
					String[] displayedArr = area.getDisplayedValues();
					if(displayedArr != null && displayedArr.length < results.length){
						area.setMaxValue(displayedArr.length - 1);
					}else{
						area.setMaxValue(results.length - 1);
					}
					area.setDisplayedValues(results);
					area.setMinValue(0);
					area.setMaxValue(results.length - 1);
					
					setWrapSelectorWheel();
					area.setValue(areaIndex);
					area.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
				}
			}else if (code.equals("400000") || code.equals("500000")) {
				Log.v("lrz", "CODE: "+code+", msg: "+msg);
			} else {
				SYUtil.showToast(msg);
			}
		}
	};
	

	/**
	 * Stores "mId" under "warehouse" and, when present, "cityName" in SY_SharedPreferences;
	 * whatever the code, it then finishes with result 20.
	 */
	private SYListener resp_updateMid = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			// 获取返回code == 000000
			if(code.equals("000000")){
				//获取mid
				Object mIdObj = result.get("mId");
				if(mIdObj != null && !"".equals(mIdObj)){
					String mId = mIdObj.toString();
					//获取城市名称
					Object cityNameObj  = result.get("cityName");
					SharedPreferences sPf = getSharedPreferences("SY_SharedPreferences", Context.MODE_PRIVATE);
					//存仓库id
					Editor edit = sPf.edit().putString("warehouse", mId);
					edit.commit();
					//存城市名称
					if(cityNameObj != null && !"".equals(cityNameObj)){
						String cityName = cityNameObj.toString();
						Editor editCityName = sPf.edit().putString("cityName", cityName);
						editCityName.commit();
					}
				}
			}
			Intent lIntent=new Intent();
			setResult(20,lIntent); 
			finish();
		}
	};
	
	/**
	 * A failed default lookup still returns result 20, because the address itself was already
	 * saved.
	 */
	private SYVolleyError error_updateMid = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			Intent lIntent=new Intent();
			setResult(20,lIntent); 
			finish();
		}
	};
}
