/*
 * Binds one product row. It loads the image with a placeholder, shows the name and merchant, draws
 * the current price with its whole-number part enlarged, and shows the market price struck through
 * when the product asks for it.
 */
package cn.teldavel.symall.ui.time_square.delicious_food.adater;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DeliciousFoodProductAdapter extends BaseQuickAdapter<DeliciousFoodProduct, BaseViewHolder> {

    public DeliciousFoodProductAdapter() {
        super(R.layout.time_square_deliciou_food_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliciousFoodProduct item) {
        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);

        tvName.setText(item.getName());

        // Currency and price are joined into one string. For example, rmb "¥" and price "12.50"
        // give "¥12.50", which has its dot at index 3.
        String priceString = item.getRmb() + item.getPrice();
        SpannableString priceText = new SpannableString(priceString);
        int dotPosition = priceString.indexOf(".");
        // If there is no dot (indexOf returns -1) or the dot is the first character, the span runs
        // to the end of the string. So "¥15" enlarges all of "15".
        if (dotPosition <= 0) {
            dotPosition = priceString.length();
        }
        // The span starts right after the currency text. For "¥12.50" only "12" (indices 1 to 3)
        // is drawn 1.5 times larger. getRmb() must not be null here.
        priceText.setSpan(new RelativeSizeSpan(1.5f), item.getRmb().length(), dotPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(priceText);

        tvMarketPrice.setText(item.getRmb() + item.getMarketPrice());
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // INVISIBLE, unlike GONE, keeps the row's layout the same whether or not the market price
        // is shown.
        tvMarketPrice.setVisibility(item.isShowMarketPrice() ? View.VISIBLE : View.INVISIBLE);

        helper.setText(R.id.tv_merchant_name, item.getMerchantName());
        // Cart icon taps go to the adapter's item-child click listener, not to its item click
        // listener.
        helper.addOnClickListener(R.id.iv_cart);
    }
}
