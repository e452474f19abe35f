/*
 * Binds ad rows whose image views get a fixed size computed from the screen width, not from the
 * loaded image. The width base is computed once in the constructor; each bind derives the item
 * width from it and sets the height to half that width, a 2:1 shape.
 */
package cn.teldavel.symall.ui.time_square.home.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeSubItem;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TimeSquareHomeMoreAdItemAdapter extends BaseQuickAdapter<TimeSquareHomeSubItem, BaseViewHolder> {

  /**
   * Screen width minus 20dp, read once when the adapter is built.
   */
  private final int componentWidth;

  public TimeSquareHomeMoreAdItemAdapter() {
    super(R.layout.time_square_home_more_ad_item);
    componentWidth = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(20.0F);
  }

  @Override
  protected void convert(BaseViewHolder helper, TimeSquareHomeSubItem item) {
    int width = getWidth();
    RoundCornerImageView imageView = helper.getView(R.id.iv_ad);
    GlideImageLoader.loadImageWithPlaceHolder(imageView, item.getImage(), R.drawable.ad_def);
    // The cast requires the parent of iv_ad to be a LinearLayout; any other parent throws
    // ClassCastException.
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
    lp.width = width;
    // Integer division, so an odd width rounds the height down: 495 gives 247.
    lp.height = width / 2;
    imageView.setLayoutParams(lp);
  }

  private int getWidth() {
    int pad = DeviceUtil.dp2px(10);
    // Worked example: on a 1080px screen where dp2px(20) gives 60 and dp2px(10) gives 30,
    // componentWidth is 1020 and the result is (1020 - 30) / 2 = 495.
    return (componentWidth - pad) / 2;
  }

  private void load(ImageView view, String url) {
    Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        int width = resource.getWidth();
        int height = resource.getHeight();
        int imageViewWidth = DeviceUtil.getScreenPixelsWidth(mContext) / 2 - DeviceUtil.dp2px(10.0F);
        int imageViewHeight = imageViewWidth * height / width;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
          lp.width = imageViewWidth;
          lp.height = imageViewHeight;
          view.setLayoutParams(lp);
        }
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setMaxHeight(DeviceUtil.dp2px(75.0F));
        view.setImageBitmap(resource);
      }
    });
  }
}
