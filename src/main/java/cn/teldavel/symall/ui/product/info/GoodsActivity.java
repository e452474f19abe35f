/*
 * Opens a product detail web page in the inherited web screen. Its URL is built from the
 * "productId" extra and the device id.
 */
package cn.teldavel.symall.ui.product.info;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYWebActivity;
import cn.teldavel.symall.util.SYUtil;

public class GoodsActivity extends SYWebActivity {

	@SuppressWarnings("unused")
	private static final String TAG = GoodsActivity.class.getSimpleName();

	@Override
	public void initView() {
		// Assumes the launching intent has extras, as AdviceFragment's click listener provides.
		long productId = getIntent().getExtras().getLong("productId");
		// 隐藏刷新按钮
		setRefreshVisibility(false);
		// 设置标题栏
		setHeadTitle(getString(R.string.goods_detail));
		// 产品详情地址
		StringBuffer url = new StringBuffer();
		url.append("http://m.mall.example/product-detail.html");
		// For productId 42 the query becomes ?productId=42&deviceIdentify= followed by the device
		// id.
		url.append("?productId=").append(productId);
		url.append("&deviceIdentify=").append(SYUtil.getDeviceId(this));
		// 加载URL
		frg_web.loadUrl(url.toString());
	}
}
