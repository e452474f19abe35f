/*
 * Lays out stored-value card products as tabs. The row whose position matches selectedPosition (0
 * at start) is drawn taller, on a white top-rounded background, with 15sp bold text. Every other
 * row is shorter, on a transparent background, with 14sp plain text. The selection changes only
 * through setSelectedPosition, which rebinds every row.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.SaveMoneyCard;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SaveMoneyProductAdapter extends BaseQuickAdapter<SaveMoneyCard.SaveMoneyCardProduct,BaseViewHolder> {

    /**
     * Compared with each row's adapter position on bind; it starts on the first row.
     */
    private int selectedPosition = 0;
    public SaveMoneyProductAdapter() {
        super(R.layout.confirm_order_save_money_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveMoneyCard.SaveMoneyCardProduct item) {
        LinearLayout llItem = (LinearLayout) helper.getView(R.id.ll_item);
        TextView tvValue = (TextView) helper.getView(R.id.tv_value);
        // The cast assumes the row's parent is a FrameLayout; the height is edited here and
        // written back below.
        FrameLayout.LayoutParams ll_item_lp = (FrameLayout.LayoutParams) llItem.getLayoutParams();
        if(selectedPosition == helper.getAdapterPosition()){
            ll_item_lp.height = DeviceUtil.dp2px(mContext.getResources().getDimensionPixelSize(R.dimen.space_size_16));
            llItem.setBackgroundResource(R.drawable.bg_white_corner_top_10);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            tvValue.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            ll_item_lp.height = DeviceUtil.dp2px(mContext.getResources().getDimensionPixelSize(R.dimen.space_size_13));
            llItem.setBackgroundResource(R.drawable.bg_transparent_corner_6);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tvValue.setTypeface(Typeface.DEFAULT);
        }
        // Writing the params back makes the new height take effect.
        llItem.setLayoutParams(ll_item_lp);
        tvValue.setText(item.getName());
        // Routes taps on that view id to the adapter's item child click listener.
        helper.addOnClickListener(R.id.ll_shipping_method_item);
    }

    /**
     * Returns this so calls can chain; notifyDataSetChanged rebinds every row, so both the old and
     * the new tab restyle.
     */
    public SaveMoneyProductAdapter setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
        return this;
    }
}
