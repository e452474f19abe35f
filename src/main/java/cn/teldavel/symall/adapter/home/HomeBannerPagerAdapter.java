/*
 * Feeds a ViewPager an endless run of image pages from a list of maps. Page position p shows the
 * map at p % size, and that map's "imgUrl" value is loaded through Volley's NetworkImageView.
 * updateDatas swaps the list and redraws the pager. Each page view is created on demand and
 * removed when the pager drops it.
 */
package cn.teldavel.symall.adapter.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;

import cn.teldavel.symall.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页轮播图：页数无限，第 position 页显示第 position % size 张图（imgUrl）。
 */
public class HomeBannerPagerAdapter extends PagerAdapter {

	private Context mContext;
	private List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();

	public HomeBannerPagerAdapter(Context context) {
		this.mContext = context;
	}

	public List<Map<String, Object>> getDatas() {
		return datas;
	}

	public void updateDatas(List<Map<String, Object>> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Returning Integer.MAX_VALUE makes the pager look endless. A null or empty list returns
		// 0, so instantiateItem is never called with a size of zero to divide by.
		return datas == null || datas.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The object returned by instantiateItem is the page view itself, so matching is by
		// identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NetworkImageView imageView = new NetworkImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The position wraps onto the list. With 3 images, page 7 shows index 7 % 3 = 1. A missing
		// "imgUrl" gives a null URL.
		Object url = datas.get(position % datas.size()).get("imgUrl");
		imageView.setImageUrl(url == null ? null : url.toString(), VolleyUtil.getImageLoader());
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that instantiateItem added, so pages the pager drops don't pile up in
		// the container.
		container.removeView((View) object);
	}
}
