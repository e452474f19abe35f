/*
 * Binds one second-kill product row: image, names, prices with a yen sign, sale progress,
 * remaining count and status text. The status text is enabled only for products whose status is
 * STATUS_GOING, and the market price is struck through. A click on the row's container is reported
 * to the fragment's child-click listener.
 */
package cn.teldavel.symall.ui.product.second_kill.frg.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.second_kill.entity.SecondKillProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SecondKillProductAdapter extends BaseQuickAdapter<SecondKillProduct,BaseViewHolder> {

    public SecondKillProductAdapter() {
        super(R.layout.second_kill_frg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondKillProduct item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        ProgressBar pbPercent = helper.getView(R.id.pb_percent);
        TextView tvReserve = helper.getView(R.id.tv_status);

        GlideImageLoader.loadImageWithPlaceHolder(ivProduct,item.getImage(), R.drawable.def_shangpin);
        GlideImageLoader.loadImageWithPlaceHolder(ivStatus,"",R.drawable.search_product_sellout);

        ivStatus.setVisibility(SecondKillProduct.STATUS_NOTHING.equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        ivStatus.setVisibility(View.GONE);
        // A null or any other status leaves the status text disabled.
        tvReserve.setEnabled(SecondKillProduct.STATUS_GOING.equals(item.getStatus()));

        String price = item.getPrice();
        // Adds the yen sign only if it is missing: "12.50" becomes " ¥ 12.50", while "¥12.50" and
        // null are left as they are.
        if (price != null && !price.contains("\u00a5"))
            price = " \u00a5 " + price;

        String marketPrice = item.getMarketPrice();
        if (marketPrice != null && !marketPrice.contains("\u00a5"))
            marketPrice = " \u00a5 " + marketPrice;

        helper.setText(R.id.tv_full_name, item.getFullName())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, price)
                .setText(R.id.tv_market_price, marketPrice)
                .setText(R.id.tv_percent, item.getProgressWord())
                .setText(R.id.tv_left_count, item.getLeftCount())
                .setText(R.id.tv_status, item.getStatusName());
        // The progress string must parse as a whole number, otherwise Integer.parseInt throws
        // NumberFormatException during binding. The bar's own range then limits the value.
        pbPercent.setProgress(Integer.parseInt(item.getProgress()));

        // Set on each bind so the strike-through is present on every recycled row.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        helper.addOnClickListener(R.id.ll_second_kill_frg_item);
    }
}
