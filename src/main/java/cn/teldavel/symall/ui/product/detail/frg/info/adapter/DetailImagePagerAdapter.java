/*
 * Pages a list of product images for a ViewPager, one full-size ImageView per page wrapped in a
 * LinearLayout, and loads each thumbnail URL with a placeholder drawable. The wrapper view itself
 * is the page key returned from instantiateItem. That is why isViewFromObject compares identity
 * and destroyItem removes that same object from the container.
 */
package cn.teldavel.symall.ui.product.detail.frg.info.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.entity.ProductImage;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import java.util.List;

public class DetailImagePagerAdapter extends PagerAdapter {
  private Context context;
  private List<ProductImage> mList;

  public DetailImagePagerAdapter(Context context, List<ProductImage> mList) {
    this.mList = mList;
    this.context = context;
  }

  @Override
  public int getCount() {
    // A null list yields zero pages, so instantiateItem is never asked for a position.
    return mList == null ? 0 : mList.size();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LinearLayout linearLayout = new LinearLayout(context);
    LinearLayout.LayoutParams linearLayoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    linearLayout.setLayoutParams(linearLayoutParams);

    ImageView imageView = new ImageView(context);
    LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    imageView.setLayoutParams(vParams);
    // FIT_XY stretches the image to fill the whole page without keeping its aspect ratio.
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

    // The placeholder drawable shows until the thumbnail loads. position is valid here only
    // because getCount bounds it by the list size.
    GlideImageLoader.loadImageWithPlaceHolder(imageView, mList.get(position).getThumbnail(), R.drawable.pic_def_shangpintupian);

    linearLayout.addView(imageView);
    container.addView(linearLayout, 0);
    return linearLayout;
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }
}
