/*
 * Binds promotion categories into the popup's row layout with the same round image, name and
 * single selected-row logic as CategoryAdapter, but with its own layout resource and its own
 * selected index.
 */
package cn.teldavel.symall.ui.product.promotion.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionCategory;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryPopupAdapter extends BaseQuickAdapter<PromotionCategory, BaseViewHolder> {

    /**
     * Selected row index, 0 by default; it is separate from CategoryAdapter's, so callers must set
     * both to keep them in step.
     */
    private int position = 0;

    public CategoryPopupAdapter() {
        super(R.layout.product_promotion_category_popup_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionCategory item) {
        RoundCornerImageView ivCategory = helper.getView(R.id.iv_category);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setSelected(position == helper.getAdapterPosition());
        GlideImageLoader.loadCircleImage(ivCategory, item.getImage());
        tvName.setText(item.getName());
    }

    public void setPosition(int position) {
        this.position = position;
        // Full refresh, so the previously selected row is rebound unselected.
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }
}
