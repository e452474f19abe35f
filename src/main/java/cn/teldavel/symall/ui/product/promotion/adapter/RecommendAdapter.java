/*
 * Binds a PromotionProduct to a compact recommendation card with an image, a name and a price, and
 * exposes the card's add-to-cart view as a child click.
 */
package cn.teldavel.symall.ui.product.promotion.adapter;

import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionProduct;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendAdapter extends BaseQuickAdapter<PromotionProduct, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.product_promotion_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionProduct item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // info and price are dereferenced without null checks, so each recommended product must
        // carry both.
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getInfo().getImage(), R.drawable.def_image);
        tvName.setText(item.getInfo().getName());
        // Uses the same 1.5 and 1.0 span pair as the main product list so the prices look alike.
        PriceUtil.setPrice(tvPrice, item.getPrice().getPrice(),
                new RelativeSizeSpan(1.5f), new RelativeSizeSpan(1.0f));
        // Only the tap target is registered; nothing here enables or disables it.
        helper.addOnClickListener(R.id.tv_add_cart);
    }
}
