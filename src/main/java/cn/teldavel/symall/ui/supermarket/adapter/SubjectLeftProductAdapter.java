/*
 * Binds SupermarketProduct entries to a compact cell that shows only the product image and a plain
 * price string.
 */
package cn.teldavel.symall.ui.supermarket.adapter;

import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketProduct;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubjectLeftProductAdapter extends
        BaseQuickAdapter<SupermarketProduct, BaseViewHolder> {

    public SubjectLeftProductAdapter() {
        super(R.layout.supermarket_subject_left_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupermarketProduct item) {
        ImageView ivProduct = helper.getView(R.id.iv_product);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item.getImage(), R.drawable.def_image);
        // The price is the currency prefix joined to getPrice with no span. Unlike the other
        // product adapters, the prefix is drawn at full size.
        helper.setText(R.id.tv_price, item.getRmb() + item.getPrice());
    }
}
