/*
 * Shows a two-image advertising block on the home screen. newInstance keeps an AdPositionResponse
 * in the arguments under "SY_Bundle_Name". afterViewProcess gathers the two image views and reads
 * that object back. setImage then loads each ad's imgUrl and stores the ad map as the view's tag.
 * A click hands the tag to the hosting IndexActivity's interceptAction.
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

@EFragment(R.layout.home_twelve_item)
public class HomeTwelveFragment extends SYFragment {

	private NetworkImageView[] iv_list;

	@ViewById(R.id.iv_twelve_1)
	NetworkImageView iv_twelve_1;

	@ViewById(R.id.iv_twelve_2)
	NetworkImageView iv_twelve_2;

	public static Fragment newInstance(AdPositionResponse adPosition) {
		// Uses HomeTwelveFragment_ so the annotated view fields and the @AfterViews hook are
		// wired.
		Fragment fragment = new HomeTwelveFragment_();
		Bundle bundle = new Bundle();
		bundle.putSerializable("SY_Bundle_Name", adPosition);
		fragment.setArguments(bundle);
		return fragment;
	}

	@AfterViews
	void afterViewProcess() {
		// Pairs item 0 with iv_twelve_1 and item 1 with iv_twelve_2; the array is only valid after
		// view binding.
		iv_list = new NetworkImageView[] { iv_twelve_1, iv_twelve_2 };
		initData();
	}

	private void initData() {
		final AdPositionResponse adPosition = (AdPositionResponse) getArguments()
				.get("SY_Bundle_Name");
		initView(adPosition.getItems());
	}

	private void initView(List<Map<String, Object>> adResponseList) {
		setImage(iv_list, adResponseList);
	}

	private void setImage(NetworkImageView[] iv_list,
			List<Map<String, Object>> adList) {
		Map<String, Object> adResponse;
		NetworkImageView imageView;
		int iv_list_lengh = iv_list.length;
		// Runs once per view, so the item list needs at least two entries or get(x) throws.
		for (int x = 0; x < iv_list_lengh; x++) {
			adResponse = adList.get(x);
			imageView = iv_list[x];
			imageView.setImageUrl(adResponse.get("imgUrl").toString(), VolleyUtil.getImageLoader());
			imageView.setTag(adResponse);
		}
	}

	@Click( { R.id.iv_twelve_1, R.id.iv_twelve_2 })
	void onClick(View view) {
		if (view instanceof NetworkImageView) {
			IndexActivity index = (IndexActivity) getActivity();
			index.interceptAction((Map<String, Object>) view.getTag(), mContext);
		}
	}

}
