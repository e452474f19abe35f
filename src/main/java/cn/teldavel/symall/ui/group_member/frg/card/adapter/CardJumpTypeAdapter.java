/*
 * Shows each jump option's name in card_function_item and hides the divider after the last option,
 * so dividers appear only between neighbours.
 */
package cn.teldavel.symall.ui.group_member.frg.card.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.frg.card.entity.CardItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CardJumpTypeAdapter extends BaseQuickAdapter<CardItem.CardJumpType,BaseViewHolder> {
    public CardJumpTypeAdapter() {
        super(R.layout.card_function_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardItem.CardJumpType item) {
        TextView tvItemValue = holder.getView(R.id.tv_item_value);
        View viewDivider = holder.getView(R.id.view_divider);
        tvItemValue.setText(item.getName());
        // For example, with 3 options, positions 0 and 1 show a divider and position 2 hides it.
        viewDivider.setVisibility(holder.getAdapterPosition() == getData().size()-1?View.GONE:View.VISIBLE);
    }
}
