/*
 * Runs the home header: the city label, the search box and the scan button. afterViewProcess opens
 * the city picker whenever the SY_SharedPreferences store has no warehouse entry. onClick sends
 * each header view to its screen. setCityName fills the label from the stored city, and it needs
 * afterViewProcess to have run first, because that is where the preferences are loaded.
 */
package cn.teldavel.symall.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.scan.CaptureActivity;
import cn.teldavel.symall.ui.home.area.CityLocationActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.member.address.MemberAddressActivity_;
import cn.teldavel.symall.ui.product.search.SearchActivity;
import cn.teldavel.symall.util.SYUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.home_head)
public class HomeHeadFragment extends SYFragment{
	
	@ViewById(R.id.tv_city_name)
	TextView tv_city_name;

	private SharedPreferences mSharedPreferences;

	@AfterViews
	public void afterViewProcess(){
		mSharedPreferences = getActivity().getSharedPreferences(
				"SY_SharedPreferences", Context.MODE_PRIVATE);
		// The check repeats each time the views are created, so the picker keeps opening until a
		// warehouse entry exists.
		if(!mSharedPreferences.contains("warehouse")){
			Intent intentCity = new Intent(mContext, CityLocationActivity.class);
			startActivity(intentCity);
		}
	}
	@Click({R.id.et_search,R.id.tv_city_name,R.id.ib_scan})
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.et_search:
			Intent intentSearch = new Intent(mContext, SearchActivity.class);
			startActivity(intentSearch);
			break;
		case R.id.tv_city_name:
			// A signed-out member (id zero or less) gets a toast and the login screen. A signed-in
			// member gets the address list with flag 2, opened for a result under request code
			// 100.
			if (SYApplication.getInstance().getMemberId() <=0){
				SYUtil.showToast(R.string.no_Login);
				mContext.startActivity(new Intent().setClass(mContext, LoginActivity.class));
			}else{		
				Intent intentAddrs = new Intent(mContext, MemberAddressActivity_.class); 
				intentAddrs.putExtra("flag", 2);
				startActivityForResult(intentAddrs, 100);
			}
			break;
		case R.id.ib_scan:
			Intent intentScan = new Intent(mContext, CaptureActivity.class);
			startActivity(intentScan);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 设置当前所在位置城市
	 */
	public void setCityName() {
		// Falls back to the city_chenzhou string when no cityName has been stored.
		String cityName = mSharedPreferences.getString("cityName",
				getString(R.string.city_chenzhou));
		tv_city_name.setText(cityName);
	}

	
}
