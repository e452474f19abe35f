/*
 * Shows an ad slot as a web page. newInstance stores the AdPositionResponse in the arguments.
 * onCreate sizes the inherited WebView to full width and content height, then loads the response's
 * load URL when the network is up and the URL is not empty. onResume hides the scroll bar and
 * progress bar each time the page returns.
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

public class HomeElevenFragment extends  SYWebFragment{
	public static Fragment newInstance(AdPositionResponse adPosition) {
		HomeElevenFragment frg=new HomeElevenFragment();	
		Bundle bd = new Bundle();
		bd.putSerializable("SY_Bundle_Name", adPosition);	
		
		frg.setArguments(bd);
		
		return frg;
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView mWebView = getWebView();

		mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		AdPositionResponse adPosition = (AdPositionResponse) this
				.getArguments().get("SY_Bundle_Name");
		// With no network or no URL, nothing is loaded, and this class makes no later attempt.
		if (SYUtil.isNetworkAvailable(mContext, false)
				&& !StringUtils.isNull(adPosition.getLoad())) {
			this.loadUrl(adPosition.getLoad());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 关闭滚动条
		this.setScrollBarVisibility(false);
		// 关闭进度条
		this.setProgressBarVisibility(false);

	}
	
	
}
