/*
 * Binds SupermarketProduct entries to promotion cells. Each cell shows a name, an image, a price
 * whose whole-number part is enlarged, and a tv_buy child click.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PromotionProductAdapter extends BaseQuickAdapter<SupermarketProduct, BaseViewHolder> {

    public PromotionProductAdapter() {
        super(R.layout.supermarket_promotion_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketProduct item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        helper.setText(R.id.tv_name, item.getName());
        GlideImageLoader.loadImageWithPlaceHolder(ivImage, item.getImage(), R.drawable.def_image);
        String rmb = item.getRmb();
        String price = rmb + item.getPrice();
        // The check passes only when both the prefix and the price are empty. Such a row gets no
        // price text and no buy click registered.
        if (TextUtils.isEmpty(price)) return;
        // Traced with a one-character prefix and price 12.50: the span starts at 1 and ends at the
        // dot at index 3, so only 12 is drawn at 1.5x. Without a dot, the span runs to the end.
        int start = 0;
        int end = price.length();
        if (price.contains(".")) {
            end = price.indexOf(".");
        }
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(relativeSizeSpan, start + rmb.length(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price, spannableString);
        helper.addOnClickListener(R.id.tv_buy);
    }
}
