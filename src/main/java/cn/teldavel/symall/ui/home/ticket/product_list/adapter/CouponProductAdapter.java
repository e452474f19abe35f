/*
 * Binds each CouponProduct to a coupon_product row: image and name from info, a horizontal list of
 * label names, the sale and market prices, and the add-cart icon. Rows are recycled, so every
 * field is set on each bind, including in the null branches, and no value from an earlier product
 * stays on screen. Clicks on the add-cart icon are routed to the adapter's item-child click
 * listener.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.adapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.CouponProduct;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.Info;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.Price;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponProductAdapter extends BaseQuickAdapter<CouponProduct, BaseViewHolder> {

    public CouponProductAdapter() {
        super(R.layout.coupon_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponProduct item) {
        RoundCornerImageView productImage = helper.getView(R.id.iv_product);
        TextView productName = helper.getView(R.id.tv_name);
        RecyclerView labelRv = helper.getView(R.id.rv_label);

        TextView productPrice = helper.getView(R.id.tv_price);
        TextView productMarketPrice = helper.getView(R.id.tv_market_price);

        ImageView addCart = helper.getView(R.id.iv_add_cart);
        helper.getView(R.id.view_divider);

        // When info is null, the image shows the default and the name is cleared.
        Info info = item.getInfo();
        if (info != null) {
            GlideImageLoader.loadImageWithPlaceHolder(productImage, info.getImage(), R.drawable.def_image);
            productName.setText(info.getName());
        } else {
            // Loading a null url still replaces the recycled row's old image with def_image.
            GlideImageLoader.loadImageWithPlaceHolder(productImage, null, R.drawable.def_image);
            productName.setText(null);
        }


        // A fresh LabelAdapter and layout manager are attached on every bind, replacing the ones
        // left from the row's previous product.
        LabelAdapter labelAdapter = new LabelAdapter();
        labelRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        labelRv.setAdapter(labelAdapter);
        labelAdapter.setNewData(item.getLabel().getNames());

        Price price = item.getPrice();
        if (price != null) {
            // The sale price is formatted with two size spans, 1.5x and 1x, which are passed on to
            // PriceUtil.
            PriceUtil.setPrice(productPrice, price.getPrice(),
                    new RelativeSizeSpan(1.5f), new RelativeSizeSpan(1f));

            PriceUtil.setPrice(productMarketPrice, price.getMarketPrice());
            // The market price text is drawn struck through, and it is visible only when
            // showMarketPrice is true.
            productMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            productMarketPrice.setVisibility(price.isShowMarketPrice() ? View.VISIBLE : View.GONE);
        } else {
            productPrice.setText(null);
            productMarketPrice.setVisibility(View.GONE);
        }

        // The icon is marked selected when canBuy is true and unselected otherwise.
        addCart.setSelected(item.getBuy().isCanBuy());

        helper.addOnClickListener(R.id.iv_add_cart);
    }
}
