/*
 * Binds VillageProduct rows for the guess-you-like and popular-recommend lists. Each row shows the
 * image, the name, the current price, a struck-through market price, a not-buyable overlay with
 * its reason, an add-to-cart icon enabled per product, and a festival badge. The festival settings
 * are read once from shared preferences when the adapter is built and are reused for every row.
 * Taps on the cart icon reach the adapter's child-click listener.
 */
package cn.teldavel.symall.ui.extension_function.village.home.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.extension_function.village.home.entity.VillageProduct;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页-猜您喜欢 、 全部分类-人气推荐
 *
 */
public class VillageRecommendProductAdapter extends BaseQuickAdapter<VillageProduct, BaseViewHolder> {

    /**
     * When this is null or not enabled, the festival badge stays hidden on every row for the life
     * of the adapter.
     */
    private final FestivalInfo festivalInfo;

    public VillageRecommendProductAdapter() {
        super(R.layout.village_recommend_product_item);

        festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");
    }


    @Override
    protected void convert(BaseViewHolder helper, VillageProduct item) {
        RoundCornerImageView rivProduct = helper.getView(R.id.riv_product);
        LinearLayout llNotBuy = helper.getView(R.id.ll_not_buy);
        TextView tvNotBuy = helper.getView(R.id.tv_not_buy);
        ImageView ivAddToCart = helper.getView(R.id.iv_add_to_cart);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

        GlideImageLoader.loadImageWithPlaceHolder(rivProduct, item.getImage(), R.drawable.def_image);

        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the previous product's overlay.
        if(item.isCanBuy()) {
            llNotBuy.setVisibility(View.GONE);
        } else {
            llNotBuy.setVisibility(View.VISIBLE);

            String notBuyReason = item.getNotBuyReason();
            tvNotBuy.setText(notBuyReason);
            // A product that can't be bought but has an empty or null reason still shows the
            // overlay, only without its text.
            tvNotBuy.setVisibility(TextUtils.isEmpty(notBuyReason) ? View.GONE : View.VISIBLE);
        }
        // Set on every bind and independent of canBuy, so a product can be unbuyable yet still
        // addable to the cart, or the reverse.
        ivAddToCart.setEnabled(item.isCanAddCart());

        tvName.setText(item.getName());

        // 显示节日相关信息
        ImageView ivFestival = helper.getView(R.id.iv_festival);
        if (festivalInfo != null && festivalInfo.isEnabled()) {
            ivFestival.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivFestival, festivalInfo.getListImage(), R.drawable.def_image);
        } else {
            ivFestival.setVisibility(View.GONE);
        }

        // 价格字体放大1.5倍
        PriceUtil.setPrice(tvPrice, item.getPrice(), new RelativeSizeSpan(1.5f));

        PriceUtil.setPrice(tvMarketPrice, item.getMarketPrice(), new RelativeSizeSpan(1f));
        // The strike-through is applied on every bind, and the market price shows only when the
        // product's showMarketPrice flag is true.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMarketPrice.setVisibility(item.isShowMarketPrice()?View.VISIBLE:View.GONE);

        helper.addOnClickListener(R.id.iv_add_to_cart);
    }
}
