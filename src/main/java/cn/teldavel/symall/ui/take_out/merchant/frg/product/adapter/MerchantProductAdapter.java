/*
 * Binds product rows for a merchant's menu. Each row shows an image, a tagged name, monthly sales
 * and a price with a yen sign. It also shows an optional struck-through market price, a caution
 * line and an add icon whose selected state mirrors the product's buy flag. Taps on the whole row
 * and on the add icon both go to the adapter's child click listener, which tells them apart by
 * view id.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.product.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantProduct;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.textview.TagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @description: 商品列表
 */
public class MerchantProductAdapter extends BaseQuickAdapter<MerchantProduct, BaseViewHolder> {

    public MerchantProductAdapter() {
        super(R.layout.take_out_merchant_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantProduct item) {
        ImageView ivImage = helper.getView(R.id.iv_product);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        // The same default drawable is passed for both image-loading fallbacks, so a missing or
        // failed image shows the same picture as one still loading.
        GlideImageLoader.loadImageWithPlaceHolder(ivImage, item.getImage(),
                R.drawable.take_out_hot_li_def,
                R.drawable.take_out_hot_li_def);
        TagTextView tvProductName = helper.getView(R.id.tv_product_name);
        tvProductName.setProductIdCard(item.getName(), item.getProductIdCard());
        helper.setText(R.id.tv_month_sale, item.getMonthSale());
        TextView priceTv = helper.getView(R.id.tv_product_price);
        priceTv.setText("￥" + item.getPrice());

        // A null flag skips this whole block, so the market-price view's text and visibility are
        // left as the recycled row had them.
        if (item.getShowMarketPrice() != null) {
            //划线价格
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
            String marketPriceStr = item.getMarketPrice();
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.0f);
            // The same yen sign is passed for both currency-symbol arguments, at normal size
            // (scale 1.0).
            CommonUtil.setPrice(tvMarketPrice, sizeSpan, marketPriceStr, "\u00a5", "\u00a5");
            //设置中间线
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // With the flag non-null, true shows the struck price and false removes it from the
            // layout.
            tvMarketPrice.setVisibility(item.getShowMarketPrice() ? View.VISIBLE : View.GONE);
        }

        TextView tvCaution = helper.getView(R.id.tv_caution);
        tvCaution.setText(item.getTitle());
        // The caution line takes no space when the title is null or empty.
        tvCaution.setVisibility(!TextUtils.isEmpty(item.getTitle()) ? View.VISIBLE : View.GONE);

        // Assumes getWmProductButton() returns an object; the icon's selected state follows
        // isBuy().
        ivAdd.setSelected(item.getWmProductButton().isBuy());
        helper.addOnClickListener(R.id.layout_merchant_product_item)
                .addOnClickListener(R.id.iv_add);
    }
}
