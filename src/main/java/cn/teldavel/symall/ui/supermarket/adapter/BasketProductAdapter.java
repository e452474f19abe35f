/*
 * Binds SupermarketProduct entries to basket rows. Each row shows an image and a name, a current
 * price with a shrunken currency prefix, and a struck-through market price. It also has a cart
 * icon enabled only for buyable items and a divider hidden on the last row.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BasketProductAdapter extends BaseQuickAdapter<SupermarketProduct, BaseViewHolder> {

    public BasketProductAdapter() {
        super(R.layout.supermarket_basket_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketProduct item) {
        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
        ImageView ivBasketCart = helper.getView(R.id.iv_basket_cart);
        View view = helper.getView(R.id.view_divider);
        tvName.setText(item.getName());
        String rmb = item.getRmb();
        String value = rmb + item.getPrice();
        String marketValue = rmb + item.getMarketPrice();
        // Only the currency prefix is drawn at 80%. With a one-character prefix and price 9.90,
        // the span covers index 0 to 1 and leaves 9.90 full size.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(relativeSizeSpan, 0, rmb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrice.setText(spannableString);
        tvMarketPrice.setText(marketValue);
        TextPaint tp = tvMarketPrice.getPaint();
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ivBasketCart.setEnabled(item.isBuy());
        // The holder's position is compared with the last data index, so with five items only
        // position 4 hides its divider.
        view.setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
        // Taps on the cart icon go to the adapter's child-click listener. A disabled icon, shown
        // for items that are not buyable, fires no click.
        helper.addOnClickListener(R.id.iv_basket_cart);
    }
}
