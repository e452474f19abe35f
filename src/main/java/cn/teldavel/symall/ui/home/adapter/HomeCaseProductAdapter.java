/*
 * Binds a product cell: it loads the product image with a placeholder, then formats the price and
 * market price, adding a ¥ prefix when a value lacks one and striking through the market price.
 */
package cn.teldavel.symall.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.entity.HomeProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeCaseProductAdapter extends BaseQuickAdapter<HomeProduct,BaseViewHolder> {
    private int width ;

    public HomeCaseProductAdapter(int width) {
        super(R.layout.home_case_product_item);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProduct item) {
        // A null entry from the parsed list leaves the cell unfilled.
        if(item == null){
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_product);
        GlideImageLoader.loadImageWithPlaceHolder(imageView,item.getImage(), R.drawable.def_shangpin);
        String price = item.getPrice();
        // The sign is added only when it is absent, e.g. "12.5" becomes " ¥ 12.5" while "¥12.5"
        // stays as it is; null stays null.
        if(price!=null && !price.contains("¥")){
            price = " ¥ "+price;
        }
        String marketPrice = item.getMarketPrice();

        if(marketPrice!=null && !marketPrice.contains("¥")){
            marketPrice = " ¥ "+marketPrice;
        }
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        tvPrice.setText(price);
        tvMarketPrice.setText(marketPrice);
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Both price views are hidden after being filled, so only the image shows.
        tvMarketPrice.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);

    }
}
