/*
 * Full-screen zoomable viewer for a comma-separated list of image URLs passed in the "images"
 * extra, opening at the page given by the "index" extra. PhotoAdapter creates a PhotoView for each
 * page on demand and loads its image through the shared Volley loader. A page listener keeps the
 * "n/total" counter in tv_number current. A single tap on any page closes the activity through the
 * shared exit listener.
 */
package cn.teldavel.symall.ui.product.info;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.view.photoview.HackyViewPager;
import cn.teldavel.symall.view.photoview.PhotoView;
import cn.teldavel.symall.view.photoview.PhotoViewAttacher;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图像浏览，支持图像缩放
 * 
 */
public class PhotoActivity extends SYActivity {

	private TextView tv_number;

	@Override
	protected void initData() {
		setContentView(R.layout.photo);

		Bundle data = getIntent().getExtras();
		// The index is read as a long and narrowed to int. A missing key gives 0, the first page.
		final int index = (int) data.getLong("index");
		// Splitting on commas gives one page per URL, so "a,b,c" gives three pages.
		final List<String> imgsList = Arrays.asList(data.getString("images")
				.split(","));

		tv_number = (TextView) findViewById(R.id.tv_number);
		HackyViewPager hvp_photo = (HackyViewPager) findViewById(R.id.hvp_photo);

		PhotoAdapter adapter = new PhotoAdapter(this, imgsList);
		hvp_photo.setAdapter(adapter);
		hvp_photo.setCurrentItem(index);

		hvp_photo.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				tv_number.setText(new StringBuilder().append(position + 1)
						.append("/").append(imgsList.size()));
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// The page listener is attached after setCurrentItem, so the first counter value is
		// written here. Index 2 of 5 shows "3/5".
		tv_number.setText(new StringBuilder().append(index + 1).append("/")
				.append(imgsList.size()));

	}

	/**
	 * 点击 退出
	 */
	private PhotoViewAttacher.OnViewTapListener exit = new PhotoViewAttacher.OnViewTapListener() {
		@Override
		public void onViewTap(View view, float x, float y) {
			finish();
		}
	};

	private class PhotoAdapter extends PagerAdapter {

		private List<String> mImgs;

		private ImageLoader imgLoader;

		public PhotoAdapter(Context contex, List<String> imgs) {
			// A null list becomes an empty one, so getCount returns 0 instead of throwing.
			if (imgs != null) {
				this.mImgs = imgs;
			} else {
				this.mImgs = new ArrayList<String>();
			}
			imgLoader = VolleyUtil.getImageLoader();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			photoView.setOnViewTapListener(exit);
			// Shows pic_02 while the image loads and ic_wuwangluo if loading fails.
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(photoView,
					R.drawable.pic_02, R.drawable.ic_wuwangluo);
			imgLoader.get(mImgs.get(position), listener);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Pages are not kept. Returning to one builds a new PhotoView and requests its image
			// again.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return mImgs.size();
		}
	}

}
