/*
 * Shows a position's title as a one-line notice, and a tap opens HtmlActivity with the position's
 * load value as the URL. The position arrives through the arguments set in newInstance and is read
 * once after views are bound.
 */
package cn.teldavel.symall.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.ui.HtmlActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 	   首页公告
 * 
 */
@EFragment(R.layout.home_notice_item)
public class HomeNoticeFragment extends SYFragment{

	@ViewById(R.id.tv_notice)
	TextView tv_notice;
	/**
	 * Set in initView from the position and read only by onClick.
	 */
	private String load;
	
	public static Fragment newInstance(AdPositionResponse adPosition){
		HomeNoticeFragment_ fragment = new HomeNoticeFragment_();
		Bundle bundle = new Bundle();
		bundle.putSerializable("SY_Bundle_Name", adPosition);
		fragment.setArguments(bundle);
		return fragment;
	}

	@AfterViews
	public void afterViewProcess() {
		initData();
	}

	private void initData(){
		AdPositionResponse adPosition = (AdPositionResponse) getArguments().get("SY_Bundle_Name");
		initView(adPosition);
	}
	
	private void initView(AdPositionResponse adPosition){
		tv_notice.setText(adPosition.getTitle());
		load = adPosition.getLoad();
	}
	
	/**
	 * 公告跳转
	 */
	@Click(R.id.tv_notice)
	public void onClick(View view){
		// The page opens with the "1" flag value as given here.
		Intent intent = new Intent(mContext, HtmlActivity.class);
		intent.putExtra("url", load);	
		intent.putExtra("flag", "1");
		startActivity(intent);
	}
}
