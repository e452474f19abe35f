/*
 * Binds SupermarketProduct entries to flash-sale cells. Each cell shows the image, a current price
 * with its currency prefix shrunk to 80%, and a struck-through market price, with no click
 * handlers.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FlashKillProductAdapter extends
        BaseQuickAdapter<SupermarketProduct, BaseViewHolder> {

    public FlashKillProductAdapter() {
        super(R.layout.supermarket_flash_kill_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketProduct item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
        String rmb = item.getRmb();
        String price = rmb + item.getPrice();
        String marketPrice = rmb + item.getMarketPrice();
        // The span runs from 0 to the prefix length. A two-character prefix before 5.00 therefore
        // shrinks only those two characters.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(relativeSizeSpan, 0, rmb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrice.setText(spannableString);
        tvMarketPrice.setText(marketPrice);
        TextPaint tp = tvMarketPrice.getPaint();
        // The strike-through is set on the TextView's own paint, so it stays on that view whenever
        // the view is rebound.
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
