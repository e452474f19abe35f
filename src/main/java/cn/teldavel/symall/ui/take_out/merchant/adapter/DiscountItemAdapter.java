/*
 * Binds each DiscountItem to a merchant_discount_item row by filling in the label and description
 * text. When the item has a color, it also recolors the label's background.
 */
package cn.teldavel.symall.ui.take_out.merchant.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.entity.DiscountItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiscountItemAdapter extends BaseQuickAdapter<DiscountItem, BaseViewHolder> {

    public DiscountItemAdapter() {
        super(R.layout.merchant_discount_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountItem item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.getLable());
        helper.setText(R.id.tv_desc, item.getDesc());
        String color = item.getColor();
        // An empty or null color leaves the layout's background as it is. A non-empty value must
        // be in a format Color.parseColor accepts, such as "#FF5500", or parsing throws.
        if (!TextUtils.isEmpty(color)) {
            // The cast requires the label background to be a GradientDrawable. mutate() gives this
            // view its own drawable state, so changing the color does not tint every view loaded
            // from the same resource.
            GradientDrawable drawable = (GradientDrawable) tvLabel.getBackground().mutate();
            drawable.setColor(Color.parseColor(color));
            tvLabel.setBackground(drawable);
        }
    }
}
