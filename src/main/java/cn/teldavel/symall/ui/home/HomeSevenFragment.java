/*
 * Shows three images from the first three items of an ad position. newInstance stores the position
 * in the arguments, afterViewProcess reads it back, and each NetworkImageView loads its item's
 * "imgUrl" through the shared Volley image loader. The item map is kept in the view's tag, and a
 * click passes it to IndexActivity.interceptAction. The list must hold at least three items.
 */
package cn.teldavel.symall.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 首页单品
 * 
 */
@EFragment(R.layout.home_seven_item)
public class HomeSevenFragment extends SYFragment{
	
	@ViewById(R.id.iv_seven_1)
	NetworkImageView iv_seven_1;
	@ViewById(R.id.iv_seven_2)
	NetworkImageView iv_seven_2;
	@ViewById(R.id.iv_seven_3)
	NetworkImageView iv_seven_3;
	
	private NetworkImageView[] iv_list;
	
	public static Fragment newInstance(AdPositionResponse adPosition){
		HomeSevenFragment_ fragment = new HomeSevenFragment_();
		Bundle bundle = new Bundle();
		// Stored under "SY_Bundle_Name", the key initData reads back.
		bundle.putSerializable("SY_Bundle_Name",adPosition);
		fragment.setArguments(bundle);
		return fragment;
	}

	@AfterViews
	void afterViewProcess(){
		// Array order maps item x to image x.
		iv_list=new NetworkImageView[]{iv_seven_1,iv_seven_2,iv_seven_3};
		initData();
	}
	
	private void initData(){
		AdPositionResponse adPosition = (AdPositionResponse) getArguments().get("SY_Bundle_Name");
		initView(adPosition.getItems());
	}
	
	private void initView(List<Map<String,Object>> adResponseList){
		setImage(iv_list, adResponseList);
	}
	
	private void setImage(NetworkImageView[] iv_list, List<Map<String,Object>> adList){
		for(int x=0,iv_list_lengh=iv_list.length;x<iv_list_lengh;x++){
			// Throws if the list holds fewer items than there are images.
			Map<String,Object> adResponse=adList.get(x);
			NetworkImageView imageView=iv_list[x];
			imageView.setImageUrl(adResponse.get("imgUrl").toString(),VolleyUtil.getImageLoader());
			// The tag is the only link between a view and its item; onClick reads it back.
			imageView.setTag(adResponse);
		}
	}

	@Click({R.id.iv_seven_1,R.id.iv_seven_2,R.id.iv_seven_3})
	void onClick(View view){
		if (view instanceof NetworkImageView) {
			IndexActivity index = (IndexActivity) getActivity();
			// The host must be an IndexActivity, or this cast fails.
			index.interceptAction((Map<String, Object>) view.getTag(), mContext);
		}
	}
}
