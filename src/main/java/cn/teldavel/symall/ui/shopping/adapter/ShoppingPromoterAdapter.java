/*
 * Binds promoter rows. Each row has a circular portrait from the item image and three text fields
 * filled from the item's code, name and price. The whole row is a click target.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.shopping.entity.ShoppingSubItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShoppingPromoterAdapter extends BaseQuickAdapter<ShoppingSubItem, BaseViewHolder> {

    public ShoppingPromoterAdapter() {
        super(R.layout.shopping_promoter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingSubItem item) {
        RoundImageView ivPortrait = helper.getView(R.id.iv_portrait);
        GlideImageLoader.loadCircleImage(mContext, ivPortrait, item.getImage());
        // The item's fields map onto the promoter texts: code fills the commission prefix, name
        // the deal order, and price the commission.
        helper.setText(R.id.tv_commission_pre, item.getCode())
                .setText(R.id.tv_deal_order, item.getName())
                .setText(R.id.tv_commission, item.getPrice());
        helper.addOnClickListener(R.id.ll_promoter_item);
    }
}
