/*
 * Binds food product rows: image with the def_image placeholder, the name, and a price text built
 * from getRmb followed by getPrice, styled by CommonUtil.setPrice with a 1.5x size span. Taps on
 * the buy button are registered as child clicks, so they reach the adapter's item child click
 * listener with the row position.
 */
package cn.teldavel.symall.ui.time_square.home.adapter;

import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareHomeProduct;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TimeSquareHomeFoodProductAdapter extends BaseQuickAdapter<TimeSquareHomeProduct, BaseViewHolder> {

  public TimeSquareHomeFoodProductAdapter() {
    super(R.layout.time_square_home_food_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, TimeSquareHomeProduct item) {
    RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
    TextView tvName = helper.getView(R.id.tv_name);
    TextView tvPrice = helper.getView(R.id.tv_price);
    GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
    tvName.setText(item.getName());
    // The two parts are joined with no separator before styling.
    String price = item.getRmb() + item.getPrice();
    CommonUtil.setPrice(tvPrice, new RelativeSizeSpan(1.5f), price);
    // Only tv_buy is registered; a tap elsewhere on the row is not reported as a child click.
    helper.addOnClickListener(R.id.tv_buy);
  }
}
