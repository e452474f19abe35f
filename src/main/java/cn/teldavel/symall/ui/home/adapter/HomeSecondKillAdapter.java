/*
 * Fills each flash-sale grid cell from a HomeProduct. It loads the image with a placeholder and
 * shows the price and a struck-through market price. A nonzero width given at construction
 * overrides every cell's width, and clicks on the cell root go to the base adapter's child-click
 * listener.
 */
package cn.teldavel.symall.ui.home.adapter;

import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.entity.HomeProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 首页抢购适配器
 */

public class HomeSecondKillAdapter extends BaseQuickAdapter<HomeProduct, BaseViewHolder> {

    private int mWidth;

    HomeSecondKillAdapter(int width) {
        super(R.layout.home_second_kill_item);
        mWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProduct item) {
        if (item == null)
            return;

        ImageView ivActive = helper.getView(R.id.iv_second_kill);
        String imgUrl = item.getImage();
        GlideImageLoader.loadImageWithPlaceHolder(ivActive, imgUrl, R.drawable.def_shangpin);

        String price = item.getPrice();
        String marketPrice = item.getMarketPrice();
        // A value such as "9.9" becomes " ¥ 9.9". A value that already holds ¥ is shown unchanged,
        // and null stays null.
        if (price != null && !price.contains("¥")) {
            price = " ¥ " + price;
        }
        if (marketPrice != null && !marketPrice.contains("¥")) {
            marketPrice = " ¥ " + marketPrice;
        }
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        tvPrice.setText(price);
        tvMarketPrice.setText(marketPrice);
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        LinearLayout linearLayout = helper.getView(R.id.ll_second_kill_item);
        if (mWidth != 0) {
            // The cast requires the item root to be laid out by a GridLayoutManager; a zero width
            // skips this and keeps the layout's own width.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
            lp.width = mWidth;
            linearLayout.setLayoutParams(lp);
        }

        helper.addOnClickListener(R.id.ll_second_kill_item);
    }
}
