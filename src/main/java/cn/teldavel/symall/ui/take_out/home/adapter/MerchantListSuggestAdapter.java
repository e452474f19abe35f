/*
 * Binds suggested products to small cells in a merchant row's nested list: an image with a default
 * placeholder, the name and a price with a currency sign in front. Taps on the cell layout are
 * child clicks, which MerchantListAdapter forwards together with the row's merchant.
 */
package cn.teldavel.symall.ui.take_out.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.home.entity.TakeOutSuggestProductItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantListSuggestAdapter extends BaseQuickAdapter<TakeOutSuggestProductItem,BaseViewHolder> {

    public MerchantListSuggestAdapter() {
        super(R.layout.take_out_suggest_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutSuggestProductItem item) {
        ImageView productImg = helper.getView(R.id.iv_product);
        GlideImageLoader.loadImageWithPlaceHolder(productImg,item.getImage(),R.drawable.take_out_hot_li_def,R.drawable.take_out_hot_li_def);
        helper.setText(R.id.tv_product_name, item.getName());
        // Plain concatenation with no formatting, so a price of "12.5" shows as "￥12.5".
        String priceStr = "￥"+item.getPrice();
        TextView priceTextView = helper.getView(R.id.tv_product_price);
        priceTextView.setText(priceStr);
        helper.addOnClickListener(R.id.layout_suggest_product_item);
    }
}
