/*
 * Shows a full-screen pager of zoomable images. It reads a comma-separated image list and a
 * starting index from the intent extras and loads each page into a PhotoView with
 * GlideImageLoader. A page-change listener keeps a one-based "current / total" counter up to date.
 * Tapping any image finishes the activity, and the isShowNumber extra can hide the counter row.
 */
package cn.teldavel.symall.ui.product;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.photoview.HackyViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoActivity extends BaseActivity {
    private TextView tv_current_number, tv_count_number;
    /**
     * Defaults to true and is overridden only when the intent carries the extra, so the false
     * default passed to getBooleanExtra is used only if the extra is present but not a boolean.
     */
    private boolean isShowNumber = true;
    /**
     * One tap listener shared by every page; a tap anywhere on an image closes the viewer.
     */
    private OnViewTapListener exit = (view, x, y) -> finish();
    private LinearLayout llNumber;

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        llNumber = (LinearLayout) findViewById(R.id.ll_number);
        tv_current_number = (TextView) findViewById(R.id.tv_current_number);
        tv_count_number = (TextView) findViewById(R.id.tv_count_number);

        // The index arrives as a string and must be a decimal integer, or Integer.parseInt throws.
        int index = Integer.parseInt(getIntent().getExtras().getString("index"));
        String img = getIntent().getExtras().getString("images");
        if (getIntent().hasExtra("isShowNumber")) {
            isShowNumber = getIntent().getBooleanExtra("isShowNumber", false);
        }
        llNumber.setVisibility(isShowNumber ? View.VISIBLE : View.GONE);
        // String.split drops trailing empty entries, so "a,b," gives two pages, while an empty
        // string gives one page with an empty address.
        final List<String> imgsList = Arrays.asList(img.split(","));
        HackyViewPager hvp = (HackyViewPager) findViewById(R.id.hvp_photo);
        hvp.setAdapter(new PhotoAdapter(this, imgsList));
        hvp.setCurrentItem(index);
        hvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                // Converts the pager's zero-based position to the one-based number shown to the
                // user.
                tv_current_number.setText("" + (index + 1));
                tv_count_number.setText("" + imgsList.size());
            }
        });
        // The listener was added after setCurrentItem, so it never sees the initial page. The
        // counter is therefore set here, with the pre-increment making it one-based: starting
        // index 2 shows "3".
        tv_current_number.setText(String.valueOf(++index));
        tv_count_number.setText(String.valueOf(imgsList.size()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.photo;
    }

    /**
     * Creates each page on demand and removes it when it is destroyed. instantiateItem returns the
     * PhotoView itself as the page key, which is why isViewFromObject can compare by identity.
     */
    private class PhotoAdapter extends PagerAdapter {

        private List<String> mImageList;
        private ImageLoader mImageLoader;

        public PhotoAdapter(Context context, List<String> imageList) {
            super();
            // A null list becomes an empty one, giving a pager with zero pages.
            if (imageList != null) {
                mImageList = imageList;
            } else {
                mImageList = new ArrayList<>();
            }
            mImageLoader = VolleyUtil.getImageLoader();
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 1. 新建PhotoView，用于显示图片
            PhotoView photoView = new PhotoView(container.getContext());
            // 2. 将PhotoView的布局添加到pageAdapter
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setOnViewTapListener(exit);

            // Passes the same drawable for both resource arguments of the loader.
            GlideImageLoader.loadImageWithPlaceHolder(photoView, mImageList.get(position), R.drawable.spxq_spzstup, R.drawable.spxq_spzstup);
            // 3. 返回PhotoView对象
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 将已经显示的View从容器中移除
            container.removeView((View) object);
        }
    }
}
