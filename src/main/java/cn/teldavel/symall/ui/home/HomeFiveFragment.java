/*
 * Fills a two-image ad slot from the ad items in the arguments and runs a countdown shown as
 * hours, minutes and seconds. afterViewProcess groups the two image views, then setImage gives
 * each view its item's image and stores the item map as its tag, which onClick hands to
 * IndexActivity. Any item with a positive remainTime, read as seconds, starts a RemainTimer that
 * replaces any timer already running, so the last such item wins. The timer is cancelled in
 * onDestroyView.
 */
package cn.teldavel.symall.ui.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 两张图片及倒计时的广告位
 */
@EFragment(R.layout.home_five_item)
public class HomeFiveFragment extends  SYFragment{
	
	@ViewById(R.id.tv_hour)
	TextView tv_hour;
	@ViewById(R.id.tv_minute)
	TextView tv_minute;
	@ViewById(R.id.tv_seconds)
	TextView tv_seconds;

	private RemainTimer mRemainTimer;
	@ViewById(R.id.iv_five_1)
	NetworkImageView iv_five_1;
	@ViewById(R.id.iv_five_2)
	NetworkImageView iv_five_2;
	
	
	
	private NetworkImageView [] iv_list;

	public static Fragment newInstance(AdPositionResponse adPosition) {
		HomeFiveFragment_ frg=new HomeFiveFragment_();	
		Bundle bd = new Bundle();
		bd.putSerializable("SY_Bundle_Name", adPosition);	
		
		frg.setArguments(bd);
		
		return frg;
	} 
	@AfterViews	
	void afterViewProcess() {
		iv_list=new NetworkImageView []{iv_five_1,iv_five_2};
		initData();
	}
	
	private void initData() {
		AdPositionResponse adPosition=(AdPositionResponse)this.getArguments().get("SY_Bundle_Name");
		initView(adPosition.getItems());
	}
	
	
	private void initView(List<Map<String,Object>>adResponseList) {
		setImage(iv_list, adResponseList);
	}
	
	private void setImage(NetworkImageView[] iv_list, List<Map<String,Object>>adList){
		int iv_list_lengh=iv_list.length;
		// The loop runs over the two views, not the list, so the list must hold at least two
		// items; item x goes to view x.
		for (int x=0;x<iv_list_lengh;x++){
			Map<String, Object>adResponse=adList.get(x);
			NetworkImageView imageView=iv_list[x];
			
			imageView.setImageUrl(adResponse.get("imgUrl").toString(),
					VolleyUtil.getImageLoader());
			imageView.setTag(adResponse);	
			
			Object obj = adResponse.get("remainTime");
			// An absent or empty remainTime leaves any running timer untouched.
			if ((obj != null) && (!"".equals(obj))) {
				long remainTime =JsonUtil.getData(obj,Long.class);
				if(remainTime>0){
					if (mRemainTimer != null) {
						mRemainTimer.cancel();
					}
					if (remainTime > 0) {
						// remainTime is in seconds; for example, 3600 becomes a 3,600,000 ms timer
						// that ticks each second.
						mRemainTimer = new RemainTimer(remainTime * 1000);
						mRemainTimer.start();
					}
				}
			}
		}
	}
	@Click({R.id.iv_five_1,R.id.iv_five_2})
	void onClick(View view){
		if (view instanceof NetworkImageView){
			IndexActivity index=(IndexActivity)getActivity();
			index.interceptAction((Map<String,Object>)view.getTag(), mContext);
		}
	}
	
	
	@Override
	public void onDestroyView() {
		// Cancelling before the view is destroyed stops ticks that would otherwise write to the
		// dropped text views.
		if (mRemainTimer != null) {
			mRemainTimer.cancel();
			mRemainTimer = null;
		}
		super.onDestroyView();
	}
	
	private class RemainTimer extends CountDownTimer {

		public RemainTimer(long millisInFuture) {
			super(millisInFuture, 1000);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The list from DateUtil.parseTime is read as hour, minute and second strings, in that
			// order.
			List<String> list = DateUtil.parseTime(millisUntilFinished);
			tv_hour.setText(list.get(0));
			tv_minute.setText(list.get(1));
			tv_seconds.setText(list.get(2));
		}

		@Override
		public void onFinish() {
		}
	}
	
	
}
