/*
 * Shows a web-page recommendation block on the home screen by loading the URL held in an
 * AdPositionResponse's load field into the web view that SYWebFragment provides. newInstance
 * stores the response under "SY_Bundle_Name". onCreate sizes the web view to full width and
 * content height and loads the page, and onResume hides the scroll bar and the progress bar.
 */
package cn.teldavel.symall.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.teldavel.symall.response.home.AdPositionResponse;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;

public class HomeWebSuggestFragment extends SYWebFragment {

	/**
	 * 得到首页专属推荐的视图
	 * @param adPosition
	 * @return
	 */
	public static Fragment newInstance(AdPositionResponse adPosition) {
		Fragment fragment = new HomeWebSuggestFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("SY_Bundle_Name", adPosition);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = getWebView();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		webView.setLayoutParams(params);
		AdPositionResponse adPosition = (AdPositionResponse) getArguments().get("SY_Bundle_Name");
		// A page loads only when there is a network and StringUtils.isNull rejects the load value.
		if (SYUtil.isNetworkAvailable(mContext, false)) {
			if(!StringUtils.isNull(adPosition.getLoad()))
				loadUrl(adPosition.getLoad());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setScrollBarVisibility(false);
		setProgressBarVisibility(false);
	}
}
