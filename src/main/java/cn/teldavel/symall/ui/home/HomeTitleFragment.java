/*
 * Shows a titled block of four advertising images on the home screen. The AdPositionResponse
 * stored under "SY_Bundle_Name" carries one item whose map holds a "title" string and a "data"
 * list of ad maps. afterViewProcess gathers the four image views. initView sets the title and
 * gives each view one ad's image and, as its tag, the ad map. Clicks forward that tag to
 * IndexActivity.interceptAction, and updateData repaints the same views from a newer
 * AdPositionResponse.
 */
package cn.teldavel.symall.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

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

@EFragment(R.layout.home_title_item)
public class HomeTitleFragment extends SYFragment {

	@ViewById(R.id.tv_title)
	TextView tv_title;

	@ViewById(R.id.iv_title_1)
	NetworkImageView iv_title_1;

	@ViewById(R.id.iv_title_2)
	NetworkImageView iv_title_2;

	@ViewById(R.id.iv_title_3)
	NetworkImageView iv_title_3;

	@ViewById(R.id.iv_title_4)
	NetworkImageView iv_title_4;

	private NetworkImageView[] iv_list;

	public static Fragment newInstance(AdPositionResponse adPosition) {
		Fragment fragment = new HomeTitleFragment_();
		Bundle bundle = new Bundle();
		bundle.putSerializable("SY_Bundle_Name", adPosition);
		fragment.setArguments(bundle);
		return fragment;
	}

	@AfterViews
	void afterViewProcess() {
		// The order fixes the pairing: data entry 0 goes to iv_title_1, and so on up to entry 3
		// for iv_title_4.
		iv_list = new NetworkImageView[] { iv_title_1, iv_title_2, iv_title_3,
				iv_title_4 };
		initData();
	}

	private void initData() {
		final AdPositionResponse adPosition = (AdPositionResponse) getArguments()
				.get("SY_Bundle_Name");
		initView(adPosition.getItems().get(0));
	}

	private void initView(Map<String, Object> map) {
		setTitle(map.get("title").toString());
		// The "data" value is cast unchecked to a list of maps; each element's type is only
		// checked when setImage reads it.
		setImage(iv_list, (List<Map<String, Object>>) map.get("data"));
	}

	private void setTitle(String title) {
		if (title != null)
			tv_title.setText(title);
	}

	private void setImage(NetworkImageView[] iv_list,
			List<Map<String, Object>> adList) {
		Map<String, Object> adResponse;
		NetworkImageView imageView;
		int iv_list_lengh = iv_list.length;
		// The data list needs at least four entries; any extra entries are not shown.
		for (int x = 0; x < iv_list_lengh; x++) {
			adResponse = adList.get(x);
			imageView = iv_list[x];
			imageView.setImageUrl(adResponse.get("imgUrl").toString(), VolleyUtil.getImageLoader());
			imageView.setTag(adResponse);
		}
	}

	@Click( { R.id.iv_title_1, R.id.iv_title_2, R.id.iv_title_3, R.id.iv_title_4 })
	void onClick(View view) {
		if (view instanceof NetworkImageView) {
			IndexActivity index = (IndexActivity) getActivity();
			index.interceptAction((Map<String, Object>) view.getTag(), mContext);
		}
	}

	/**
	 * Does not touch the arguments, so a recreated fragment shows the originally stored data
	 * again.
	 */
	public void updateData(AdPositionResponse adPosition) {
		initView(adPosition.getItems().get(0));
	}
}
