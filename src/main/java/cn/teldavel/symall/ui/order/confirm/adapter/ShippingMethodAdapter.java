/*
 * Draws shipping methods as tabs whose look comes from each item's selected flag. A selected item
 * shows the indicator and gets a taller row, a white top-rounded background and a 16sp bold name.
 * Unselected items hide the indicator, are shorter, use 14sp plain text, and take edge backgrounds
 * by position. The adapter keeps no selection of its own, and row taps go to its item child click
 * listener.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderShippingItem;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShippingMethodAdapter extends BaseQuickAdapter<ConfirmOrderShippingItem, BaseViewHolder> {
    public ShippingMethodAdapter() {
        super(R.layout.confirm_order_shipping_method_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderShippingItem item) {
        LinearLayout llItem = (LinearLayout) helper.getView(R.id.ll_shipping_method_item);
        TextView tvName = (TextView) helper.getView(R.id.tv_shipping_method_name);
        ImageView ivIndicator = (ImageView) helper.getView(R.id.iv_indicator);
        // The cast requires a FrameLayout parent; the height is changed here and written back
        // below.
        FrameLayout.LayoutParams ll_item_lp = (FrameLayout.LayoutParams) llItem.getLayoutParams();
        if (item.isSelected()) {
            ivIndicator.setVisibility(View.VISIBLE);
            ll_item_lp.height = DeviceUtil.dp2px(mContext.getResources().getDimensionPixelSize(R.dimen.space_size_16));
            llItem.setBackgroundResource(R.drawable.bg_white_corner_top_10);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ivIndicator.setVisibility(View.GONE);
            ll_item_lp.height = DeviceUtil.dp2px(mContext.getResources().getDimensionPixelSize(R.dimen.space_size_13));
            // Among unselected rows, only the first and last get a background here: position 0
            // takes the first-row drawable, and in a list of four, position 3 takes the last-row
            // one. A single-item list matches only the first check.
            if (helper.getAdapterPosition() == 0) {
                llItem.setBackgroundResource(R.drawable.bg_ffe4e7_first);
            }
            else if (helper.getAdapterPosition() == getData().size() - 1) {
                llItem.setBackgroundResource(R.drawable.bg_ffe4e7_last);
            }
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvName.setTypeface(Typeface.DEFAULT);
        }
        // Written back so that the height change applies.
        llItem.setLayoutParams(ll_item_lp);
        tvName.setText(item.getShippingName());
        helper.addOnClickListener(R.id.ll_shipping_method_item);
    }

}
