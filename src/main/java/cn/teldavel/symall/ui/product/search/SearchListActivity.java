/*
 * Shows search results in a web page: it reads the keyword from the launching intent, uses it as
 * the title with share and refresh hidden, and loads the result page with the keyword URL-encoded.
 */
package cn.teldavel.symall.ui.product.search;

import cn.teldavel.symall.core.SYWebActivity;

import java.net.URLEncoder;

public class SearchListActivity extends SYWebActivity {
	private final static String TAG = SearchListActivity.class.getSimpleName();
	/**
	 * Intent extra key under which SearchActivity passes the keyword.
	 */
	public final static String LIST_KEYWORD = "keyword";
	
	
	@Override
	public void initView() {
		String keywords = this.getIntent().getExtras().getString(LIST_KEYWORD);
		setShareVisibility(false);
		setRefreshVisibility(false);
		
		// The title shows the keyword as entered.
		setHeadTitle(keywords);
		
		StringBuffer url = new StringBuffer("http://m.shop.example/search-list.html");
		url.append("?").append("keyword=").append(URLEncoder.encode(keywords));
		frg_web.loadUrl(url.toString());
	}

	
}
