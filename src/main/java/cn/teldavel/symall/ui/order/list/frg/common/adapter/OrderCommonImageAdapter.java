/*
 * Binds one product image URL per row into a rounded image view with a placeholder drawable, and
 * registers that image for child clicks so the list that owns this adapter can react to taps.
 */
package cn.teldavel.symall.ui.order.list.frg.common.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 订单列表商品图片适配器
 * */
public class OrderCommonImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderCommonImageAdapter(){
        super( R.layout.order_common_list_image );
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        RoundCornerImageView view = helper.getView( R.id.iv_product );
        GlideImageLoader.loadImageWithPlaceHolder(view, item, R.drawable.def_image);
        helper.addOnClickListener(R.id.iv_product);
    }
}
