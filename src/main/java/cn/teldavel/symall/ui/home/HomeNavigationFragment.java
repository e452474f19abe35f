/*
 * Shows four navigation buttons from the first four items of an ad position. newInstance stores
 * the position in the arguments, and afterViewProcess reads it back and fills the buttons in
 * order. Each button's tag starts as the name of a drawable used as placeholder and is then
 * replaced by its item map, which a click passes to IndexActivity.interceptAction. The list must
 * hold at least four items.
 */
package cn.teldavel.symall.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.view.NavigationImageButton;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 首页精品分类
 * 
 */
@EFragment(R.layout.home_navigation_item)
public class HomeNavigationFragment extends SYFragment {

	@ViewById(R.id.ib_navigation_1)
	NavigationImageButton ib_navigation_1;
	@ViewById(R.id.ib_navigation_2)
	NavigationImageButton ib_navigation_2;
	@ViewById(R.id.ib_navigation_3)
	NavigationImageButton ib_navigation_3;
	@ViewById(R.id.ib_navigation_4)
	NavigationImageButton ib_navigation_4;

	private NavigationImageButton[] ib_list;

	/**
	 * The position travels in the arguments under "SY_Bundle_Name", the key initData reads.
	 */
	public static Fragment newInstance(AdPositionResponse adPosition) {
		HomeNavigationFragment_ fragment = new HomeNavigationFragment_();
		Bundle bundle = new Bundle();
		bundle.putSerializable("SY_Bundle_Name", adPosition);
		fragment.setArguments(bundle);
		return fragment;
	}

	@AfterViews
	void afterViewProcess() {
		// Array order decides which item each button shows: item x goes to button x.
		ib_list = new NavigationImageButton[] { ib_navigation_1,
				ib_navigation_2, ib_navigation_3, ib_navigation_4 };
		initData();
	}

	private void initData() {
		AdPositionResponse adPosition = (AdPositionResponse) getArguments()
				.get("SY_Bundle_Name");
		initView(adPosition.getItems());
	}

	private void initView(List<Map<String, Object>> ad_list) {
		setImage(ib_list, ad_list);
	}

	private void setImage(NavigationImageButton[] iv_list,
			List<Map<String, Object>> adList) {
		for (int x = 0, iv_list_lengh = iv_list.length; x < iv_list_lengh; x++) {
			// Throws if the list has fewer items than there are buttons.
			Map<String, Object> adResponse = adList.get(x);
			NavigationImageButton ib = iv_list[x];
			ib.setText(adResponse.get("title").toString());

			// 按钮tag中保存默认图片的资源名
			int imageResId = getResource(ib.getTag().toString());
			ImageLoader imageLoader = VolleyUtil.getImageLoader();
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(ib,
					imageResId, imageResId);
			int[] screenPixels = SYUtil.getScreenPixels(mContext);
			float x_percent = screenPixels[0] / 480f;
			float y_percent = screenPixels[1] / 800f;
			float minNum = Math.min(x_percent, y_percent);
			// The icon edge scales from 40 px at 480x800. Example: 720x1280 gives 1.5 and 1.6, the
			// smaller is 1.5, so 60 px.
			int size = Math.round(40f * minNum);
			imageLoader.get(adResponse.get("imgUrl").toString(), listener,
					size, size);
			ib.setTag(adResponse);
		}
	}

	private int getResource(String resName) {
		return getResources().getIdentifier(resName, "drawable",
				mContext.getPackageName());
	}

	@Click({ R.id.ib_navigation_1, R.id.ib_navigation_2, R.id.ib_navigation_3,
			R.id.ib_navigation_4 })
	void onClick(View view) {
		switch (view.getId()) {
		case R.id.ib_navigation_1:
			// 第一个入口需要网络，有网时继续按默认处理
			if (!SYUtil.isNetworkAvailable(mContext)) {
				break;
			}
		default:
			if (view instanceof NavigationImageButton) {
				IndexActivity index = (IndexActivity) getActivity();
				index.interceptAction((Map<String, Object>) view.getTag(),
						mContext);
			}
			break;
		}
	}
}
