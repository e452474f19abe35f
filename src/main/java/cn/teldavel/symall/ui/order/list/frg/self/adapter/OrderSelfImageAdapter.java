/*
 * Shows an order's product images in a row: each String item is passed, with def_image as the
 * fallback drawable, to GlideImageLoader for the iv_product view of order_common_list_image.
 */
package cn.teldavel.symall.ui.order.list.frg.self.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderSelfImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderSelfImageAdapter() {
        super(R.layout.order_common_list_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideImageLoader.loadImageWithPlaceHolder((RoundCornerImageView) helper.getView(R.id.iv_product),
                item, R.drawable.def_image);
        // Registers iv_product as a child-click target, so taps reach whatever
        // OnItemChildClickListener the owner sets on this adapter.
        helper.addOnClickListener(R.id.iv_product);
    }
}
