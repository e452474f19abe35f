/*
 * Binds one supermarket category product to a row of the supermarket_category_product layout for a
 * BaseQuickAdapter list. convert looks up each child view and fills them in a fixed pass: image,
 * the not-buy overlay and cart state, the promotion label and name icon, the festival badge,
 * title, label, price type, a price with an enlarged number, and a struck-through market price.
 * The festival setting is read once per adapter from shared preferences, so every row shows the
 * same festival image. The cart icon is registered for child clicks, so taps on it reach the
 * list's item-child click listener rather than the row click.
 */
package cn.teldavel.symall.ui.supermarket.frg.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.supermarket.frg.entity.SupermarketCategoryProduct;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.textview.ImageTagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SupermarketCategoryProductAdapter extends BaseQuickAdapter<SupermarketCategoryProduct, BaseViewHolder> {
    /**
     * Currency symbol put before both prices; its length also marks where the enlarged price span
     * starts, so the span follows the prefix if it changes.
     */
    private String pricePrefix = "¥";
    /**
     * Loaded from shared preferences under the key festivalInfo when the adapter is constructed;
     * later changes to the stored value are not seen by this adapter.
     */
    private final FestivalInfo festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");

    /**
     * Every row inflates this one layout, so each view id fetched in convert must exist in it.
     */
    public SupermarketCategoryProductAdapter() {
        super(R.layout.supermarket_category_product);
    }

    /**
     * Called for every bound row, recycled rows included, so each product-dependent view is set
     * again here; a view left unset would keep the previous product's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, SupermarketCategoryProduct product) {
        RoundCornerImageView imageView = helper.getView(R.id.riv_product);
        LinearLayout linearLayout = helper.getView(R.id.ll_not_buy);
        TextView tv_not_buy = helper.getView(R.id.tv_not_buy);
        ImageView tv_label = helper.getView(R.id.iv_label);
        ImageView iv_supermarket_cart = helper.getView(R.id.iv_supermarket_cart);
        ImageTagTextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_label_two = helper.getView(R.id.tv_label);
        TextView tv_price_type = helper.getView(R.id.tv_price_type);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_market_price = helper.getView(R.id.tv_market_price);

        GlideImageLoader.loadImageWithPlaceHolder(imageView, product.getImage(), R.drawable.def_image);
        // An unbuyable product shows the overlay, and the reason text inside it is hidden when
        // empty, so the overlay can appear without text.
        if (product.isCanBuy()) linearLayout.setVisibility(View.GONE);
        else {
            linearLayout.setVisibility(View.VISIBLE);
            String isNotBuyInfo = product.isNotBuyReason();
            tv_not_buy.setText(isNotBuyInfo);
            tv_not_buy.setVisibility(TextUtils.isEmpty(isNotBuyInfo) ? View.GONE : View.VISIBLE);
        }
        // The cart icon follows the same canBuy flag; a disabled view does not deliver the click
        // registered at the end of convert.
        iv_supermarket_cart.setEnabled(product.isCanBuy());

        String productPromotionType = product.getProductPromotionType();
        String name = product.getName();
        // A null or empty promotion type hides the corner label and shows the plain name.
        if (TextUtils.isEmpty(productPromotionType)) {
            tv_label.setVisibility(View.GONE);
            // 0 is passed where the promotion branches below pass an icon resource id.
            tv_name.insertDrawable(0, name);
        } else {
            tv_label.setVisibility(View.VISIBLE);
            // The constant is on the left of equals, so the comparison does not throw; each known
            // type sets its own corner label image and name icon.
            if (SupermarketCategoryProduct.product_type_kill.equals(productPromotionType)) {
                //活动类型是限时抢购
                tv_label.setImageResource(R.drawable.csdj_ttdj_tab);
                tv_name.insertDrawable(R.drawable.csdj_ms_ico, name);
            } else if (SupermarketCategoryProduct.product_type_promotion.equals(productPromotionType)) {
                //活动类型是促销抢购
                tv_label.setImageResource(R.drawable.csdj_bkzj_ico);
                tv_name.insertDrawable(R.drawable.csdj_cx_ico, name);
            }
        }

        ImageView iv_festival = helper.getView(R.id.iv_festival);
        // Null when nothing was stored under the key; the badge shows only when the stored info
        // exists and is enabled.
        if (festivalInfo != null && festivalInfo.isEnabled()) {
            iv_festival.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(iv_festival, festivalInfo.getListImage(), R.drawable.def_image);
        } else iv_festival.setVisibility(View.GONE);

        tv_title.setText(product.getTitle());
        String label = product.getLabel();
        tv_label_two.setText(label);
        // INVISIBLE rather than GONE keeps the empty label's space, so the row keeps the same
        // layout whether or not a label is present.
        tv_label_two.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
        String priceTypeName = product.getPriceTypeName();
        tv_price_type.setText(priceTypeName);
        tv_price_type.setVisibility(TextUtils.isEmpty(priceTypeName) ? View.INVISIBLE : View.VISIBLE);
        // Example: price 12.5 gives ¥12.5; the span covers indexes 1 to 5, so 12.5 draws at 1.5
        // times the text size while ¥ keeps the normal size.
        String realPrice = pricePrefix + product.getPrice();
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);//表示1.5倍于textView的字体大小
        SpannableString spannableString = new SpannableString(realPrice);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        spannableString.setSpan(sizeSpan, pricePrefix.length(), realPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(spannableString);

        // The market price gets the same prefix but no enlarged span and is drawn struck through;
        // it is shown only when the product's showMarketPrice flag is set.
        tv_market_price.setText(pricePrefix + product.getMarketPrice());
        tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_market_price.setVisibility(product.isShowMarketPrice() ? View.VISIBLE : View.GONE);
        // Sends cart icon taps to the adapter's item-child click listener together with this row's
        // position.
        helper.addOnClickListener(R.id.iv_supermarket_cart);
    }
}
