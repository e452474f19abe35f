/*
 * Binds promotion categories to list rows that show a circular image and a name, and marks one row
 * as selected. The selected index lives in position, and each bind compares it with the row's
 * adapter position.
 */
package cn.teldavel.symall.ui.product.promotion.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionCategory;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryAdapter extends BaseQuickAdapter<PromotionCategory, BaseViewHolder> {

    /**
     * Index of the selected row; starts at 0, so the first row shows as selected before any call
     * to setPosition.
     */
    private int position = 0;

    public CategoryAdapter() {
        super(R.layout.product_promotion_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionCategory item) {
        RoundCornerImageView ivCategory = helper.getView(R.id.iv_category);
        TextView tvName = helper.getView(R.id.tv_name);
        // setSelected lets the layout's state drawables or colours style the chosen row's name.
        tvName.setSelected(position == helper.getAdapterPosition());
        GlideImageLoader.loadCircleImage(ivCategory, item.getImage());
        tvName.setText(item.getName());
    }

    public void setPosition(int position) {
        this.position = position;
        // Rebinds every row so the old row loses its selected state and the new one gains it.
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }
}
