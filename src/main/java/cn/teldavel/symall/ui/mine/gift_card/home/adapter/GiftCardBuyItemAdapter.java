/*
 * Renders one gift card cell for the nested grid. The card name goes into tv_name, and the image
 * string is loaded into the rounded image view through the app's Glide helper, with the banner_def
 * drawable passed alongside.
 */
package cn.teldavel.symall.ui.mine.gift_card.home.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.gift_card.home.entity.GiftCardItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftCardBuyItemAdapter extends BaseQuickAdapter<GiftCardItem, BaseViewHolder> {

  public GiftCardBuyItemAdapter() {
    super(R.layout.gift_card_buy_home_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, GiftCardItem item) {

    helper.setText(R.id.tv_name, item.getName());

    RoundCornerImageView ivItem = helper.getView(R.id.iv_item);
    GlideImageLoader.loadImageWithPlaceHolder(ivItem, item.getImage(), R.drawable.banner_def);
  }
}
