/*
 * Shows coupon category names and marks one of them as selected, at the position fixed when the
 * adapter is built. Taps on each item's container reach the adapter's owner as child clicks.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineCouponCategoryAdapter extends BaseQuickAdapter<CouponCategory, BaseViewHolder>{
    private int selectedPosition;

    public MineCouponCategoryAdapter(int selectedPosition){
        super(R.layout.ticket_mine_coupon_category_item);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponCategory item) {
        int pos = helper.getAdapterPosition();
        TextView tvCouponCategoryName = helper.getView(R.id.tv_coupon_category_name);
        tvCouponCategoryName.setText(item.getName());
        // setSelected lets state-based colours mark the chosen category; for example, with
        // position 2 selected, every other row is drawn unselected.
        tvCouponCategoryName.setSelected((selectedPosition == pos));
        helper.addOnClickListener(R.id.layout_mine_coupon_category);
    }
}
