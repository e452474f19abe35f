/*
 * Shows a list of image URLs as rounded-corner thumbnails, one per row. Each image is loaded
 * through GlideImageLoader with def_image as its placeholder.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantProductMoreImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MerchantProductMoreImageAdapter() {
        super(R.layout.confirm_order_merchant_product_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundCornerImageView ivProduct = helper.getView(R.id.iv_product);
        GlideImageLoader.loadImageWithPlaceHolder(ivProduct, item, R.drawable.def_image);
    }
}
