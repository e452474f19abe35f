/*
 * Binds each ad row to a rounded image loaded through GlideImageLoader with the ad_def drawable as
 * placeholder, and hides the divider under the last row.
 */
package cn.teldavel.symall.ui.time_square.home.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class TimeSquareHomeAdItemAdapter extends BaseQuickAdapter<TimeSquareHomeSubItem, BaseViewHolder> {

  public TimeSquareHomeAdItemAdapter() {
    super(R.layout.time_square_home_ad_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, TimeSquareHomeSubItem item) {
    // The cast requires iv_ad in this layout to be a RoundCornerImageView.
    GlideImageLoader.loadImageWithPlaceHolder((RoundCornerImageView) helper.getView(R.id.iv_ad), item.getImage(), R.drawable.ad_def);
    // The divider is hidden only when the position equals the data size minus one; with three
    // items, position 2 hides it while 0 and 1 show it.
    helper.getView(R.id.view_divider).setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
  }

  private void load(ImageView view, String url) {
    Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        int width = resource.getWidth();
        int height = resource.getHeight();
        int imageViewWidth = DeviceUtil.getScreenPixelsWidth(mContext) - DeviceUtil.dp2px(10.0F);
        int imageViewHeight = imageViewWidth * height / width;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
          lp.width = imageViewWidth;
          lp.height = imageViewHeight;
          view.setLayoutParams(lp);
        }
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(resource);
      }
    });
  }
}
