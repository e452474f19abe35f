/*
 * Binds one cell of a merchant's product grid: the price prefixed with a currency sign, and the
 * product image with a placeholder.
 */
package cn.teldavel.symall.ui.search.merchant.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.search.merchant.entity.SearchMerchantProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantProductAdapter extends BaseQuickAdapter<SearchMerchantProduct, BaseViewHolder> {
    public MerchantProductAdapter() {
        super(R.layout.search_merchant_product_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMerchantProduct item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        GlideImageLoader.loadImageWithPlaceHolder(mContext, ivProduct, item.getImage(), R.drawable.def_shangpin, R.drawable.def_shangpin);
        // Registering ll_product as a child click is what lets MerchantAdapter's
        // OnItemChildClickListener open the merchant for this product.
        helper.addOnClickListener(R.id.ll_product);
    }
}
