/*
 * Shows a single advertising image on the home screen. newInstance stores an AdPositionResponse
 * under "SY_Bundle_Name". After view binding, initData reads it back, and setImage loads the first
 * item's imgUrl and tags the view with that item's map. A click passes the tag to the hosting
 * IndexActivity's interceptAction.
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

@EFragment(R.layout.home_thirteen_item)
public class HomeThirteenFragment extends SYFragment {

	@ViewById(R.id.iv_thirteen)
	NetworkImageView iv_thirteen;

	public static Fragment newInstance(AdPositionResponse adPosition) {
		// Uses HomeThirteenFragment_ so the annotated view field and the @AfterViews hook are
		// wired.
		Fragment fragment = new HomeThirteenFragment_();
		Bundle bundle = new Bundle();
		bundle.putSerializable("SY_Bundle_Name", adPosition);
		fragment.setArguments(bundle);
		return fragment;
	}

	@AfterViews
	void afterViewProcess() {
		initData();
	}

	private void initData() {
		final AdPositionResponse adPosition = (AdPositionResponse) getArguments()
				.get("SY_Bundle_Name");
		initView(adPosition.getItems());
	}

	private void initView(List<Map<String, Object>> adResponseList) {
		setImage(adResponseList);
	}

	private void setImage(List<Map<String, Object>> adList) {
		// Only item 0 is used: an empty item list throws, and an item without imgUrl fails on
		// toString.
		Map<String, Object> adResponse = adList.get(0);
		iv_thirteen.setImageUrl(adResponse.get("imgUrl").toString(), VolleyUtil.getImageLoader());
		iv_thirteen.setTag(adResponse);
	}

	@Click( { R.id.iv_thirteen })
	void onClick(View view) {
		if (view instanceof NetworkImageView) {
			IndexActivity index = (IndexActivity) getActivity();
			index.interceptAction((Map<String, Object>) view.getTag(), mContext);
		}
	}

}
