/*
 * A web-backed product list screen that reads the category id and name from the launching intent.
 * It sets the page title and loads the mobile product-list page for that category.
 */
package cn.teldavel.symall.ui.product.goodslist;

import android.os.Bundle;

import cn.teldavel.symall.core.SYWebActivity;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class GoodsListActivity extends SYWebActivity {

	private static final String TAG = GoodsListActivity.class.getSimpleName();

	public static final String CATEGORY_ID = "categoryId";
	public static final String CATEGORY_NAME = "categoryName";

	@Override
	public void initView() {
		Bundle datas = getIntent().getExtras();
		long categoryId = datas.getLong(CATEGORY_ID);
		String categoryName = datas.getString(CATEGORY_NAME);

		setShareVisibility(false);
		setRefreshVisibility(false);
		// The title shows the URL-decoded name, while the query re-encodes the name as received;
		// both calls use the platform default charset. The intent extras must be present or this
		// method throws.
		setHeadTitle(URLDecoder.decode(categoryName));
		
		StringBuffer url = new StringBuffer();
		url.append("http://m.shop.example");
		url.append("/product-list.html");
		url.append("?categoryId=").append(categoryId);
		url.append("&title=").append(URLEncoder.encode(categoryName));
		frg_web.loadUrl(url.toString());
	}
}
