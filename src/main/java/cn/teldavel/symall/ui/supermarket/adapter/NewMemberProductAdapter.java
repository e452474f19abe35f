/*
 * Binds SupermarketProduct entries to new-member product rows. Each row has an image, a name, a
 * sized current price and a struck-through market price. It also has an add-to-cart button and a
 * divider hidden on the final row.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketProduct;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewMemberProductAdapter extends
        BaseQuickAdapter<SupermarketProduct, BaseViewHolder> {

    public NewMemberProductAdapter() {
        super(R.layout.new_member_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketProduct item) {
        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
        TextView tvAddCart = helper.getView(R.id.tv_add_cart);
        View viewDivider = helper.getView(R.id.view_divider);
        tvName.setText(item.getName());
        String rmb = item.getRmb();
        String price = rmb + item.getPrice();
        String marketPrice = rmb + item.getMarketPrice();
        // The string passed in is the currency prefix joined to the price. PriceUtil.setPrice
        // receives two spans, one at 1.5x and one at 1.0x, to style parts of it.
        PriceUtil.setPrice(tvPrice, price, new RelativeSizeSpan(1.5F), new RelativeSizeSpan(1.0F));
        tvMarketPrice.setText(marketPrice);
        TextPaint tp = tvMarketPrice.getPaint();
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The button is disabled when isCanAddCart is false. A disabled view fires no child click,
        // so only addable products report taps on tv_add_cart.
        tvAddCart.setEnabled(item.isCanAddCart());
        viewDivider.setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.tv_add_cart);
    }

}
