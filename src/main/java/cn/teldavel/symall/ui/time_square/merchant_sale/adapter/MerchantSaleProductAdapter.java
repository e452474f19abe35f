/*
 * Turns each MerchantSaleProduct into one row of the time_square_merchant_sale_product layout. It
 * loads the image with a placeholder, sets the name and builds a price string from the rmb prefix
 * plus the price, with the integer part enlarged. The market price is drawn struck through and is
 * visible or invisible by the product's flag. The cart icon is registered as a child click target,
 * so taps reach the adapter's item-child click listener rather than the row click.
 */
package cn.teldavel.symall.ui.time_square.merchant_sale.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.merchant_sale.entity.MerchantSaleProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantSaleProductAdapter extends BaseQuickAdapter<MerchantSaleProduct, BaseViewHolder> {

    public MerchantSaleProductAdapter() {
        super(R.layout.time_square_merchant_sale_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantSaleProduct item) {
        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
        tvName.setText(item.getName());
        // The rmb prefix is joined to the price as is; with prefix "¥" and price "12.50" the text
        // becomes "¥12.50".
        String price = item.getRmb() + item.getPrice();
        SpannableString s = new SpannableString(price);
        // enlarge the integer part of the price
        int endIndex = price.indexOf(".");
        // With no dot, indexOf gives -1 and the span runs to the end, so "¥12" enlarges "12". The
        // dot index is never 0 here after a one-character prefix.
        if (endIndex <= 0) {
            endIndex = price.length();
        }
        // The span starts after the prefix, so "¥12.50" enlarges indices 1 to 3, which is "12",
        // and the decimals stay normal size.
        s.setSpan(new RelativeSizeSpan(1.5f), item.getRmb().length(), endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(s);
        tvMarketPrice.setText(item.getRmb() + item.getMarketPrice());
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // INVISIBLE rather than GONE keeps the market price's space, so rows without it keep the
        // same layout.
        tvMarketPrice.setVisibility(item.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);

        helper.addOnClickListener(R.id.iv_cart);
    }

}
