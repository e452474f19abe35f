/*
 * Binds one product tile inside a shop row: image with placeholder, the price at 1.5x size and the
 * market price at 1.2x through CommonUtil.setPrice, each built by prefixing getRmb. The market
 * price is struck through and shown only when isShowMarketPrice is true.
 */
package cn.teldavel.symall.ui.time_square.home.adapter;

import android.graphics.Paint;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.home.entity.TimeSquareGoodShopProduct;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TimeSquareHomeGoodShopProductAdapter extends BaseQuickAdapter<TimeSquareGoodShopProduct, BaseViewHolder> {

  public TimeSquareHomeGoodShopProductAdapter() {
    super(R.layout.time_square_home_good_shop_product);
  }

  @Override
  protected void convert(BaseViewHolder helper, TimeSquareGoodShopProduct item) {
    RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
    TextView tvPrice = helper.getView(R.id.tv_price);
    TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
    GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
    String price = item.getRmb() + item.getPrice();
    String marketPrice = item.getRmb() + item.getMarketPrice();
    CommonUtil.setPrice(tvPrice, new RelativeSizeSpan(1.5f), price);
    CommonUtil.setPrice(tvMarketPrice, new RelativeSizeSpan(1.2f), marketPrice);
    // Applied on every bind, whether or not the market price is visible.
    tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    // INVISIBLE rather than GONE keeps the market price's layout space when it is hidden.
    tvMarketPrice.setVisibility(item.isShowMarketPrice() ? View.VISIBLE :
      View.INVISIBLE);
  }
}
