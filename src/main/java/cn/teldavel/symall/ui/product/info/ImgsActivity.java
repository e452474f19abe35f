/*
 * Pages through a product's images. A ProductDetailResponse passed as a serializable extra
 * supplies the image list. ImgAdapter builds one NetworkImageView per image up front, and the
 * pager attaches and detaches these prebuilt views by position. Each time the pager reports a
 * primary item, the adapter also rewrites the title bar with the current page number.
 */
package cn.teldavel.symall.ui.product.info;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.response.product.DetailImg;
import cn.teldavel.symall.response.product.ProductDetailResponse;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片浏览
 * 
 */
public class ImgsActivity extends SYActivity {

	private ImgAdapter adapter;
	private TextView tv_title;

	@Override
	protected void initData() {
		setContentView(R.layout.goods_imgs);
		findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ImgsActivity.this.finish();
			}
		});
		tv_title = (TextView) findViewById(R.id.head_title);
		// 获取商品详情数据
		ProductDetailResponse goods = (ProductDetailResponse) getIntent()
				.getSerializableExtra("ProductDetailResponse");

		// 获取View
		ViewPager vp_container = (ViewPager) findViewById(R.id.vp_container);
		adapter = new ImgAdapter(this, goods.getImages());
		vp_container.setAdapter(adapter);

	}

	private class ImgAdapter extends PagerAdapter {

		/**
		 * The views are created once in the constructor and reused. instantiateItem and
		 * destroyItem only add and remove them by index.
		 */
		private List<View> imgs = new ArrayList<View>();

		public ImgAdapter(Context context, List<DetailImg> dimgs) {
			for (DetailImg img : dimgs) {
				NetworkImageView niv = new NetworkImageView(context);
				// Each page loads the image's thumbnail URL through the shared Volley image
				// loader.
				niv.setImageUrl(img.getThumbnail(), VolleyUtil.getImageLoader());
				imgs.add(niv);
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(imgs.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The prebuilt view itself is returned as the page key, which isViewFromObject matches
			// by identity.
			container.addView(imgs.get(position), 0);
			return imgs.get(position);
		}

		@Override
		public int getCount() {
			return imgs.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			super.setPrimaryItem(container, position, object);
			// For the second of five images this shows 商品图片（2/5）. It is rewritten on every
			// primary-item callback, not only when the page changes.
			tv_title.setText("商品图片（" + (position + 1) + "/" + getCount() + "）");
		}

	}

}
