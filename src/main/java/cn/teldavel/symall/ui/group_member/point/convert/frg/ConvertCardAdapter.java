/*
 * Binds each ConvertCardItem to an exchange_card_item row showing its title, its subtitle and a
 * checkbox that mirrors isSelected. Taps on the row container are reported as child clicks, which
 * ConvertCardFragment handles.
 */
package cn.teldavel.symall.ui.group_member.point.convert.frg;

import android.widget.CheckBox;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.point.convert.entity.ConvertCardItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConvertCardAdapter extends BaseQuickAdapter<ConvertCardItem, BaseViewHolder> {

    public ConvertCardAdapter() {
        super(R.layout.exchange_card_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ConvertCardItem item) {
        viewHolder.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_subTitle,item.getSubTitle());
        CheckBox checkbox = viewHolder.getView(R.id.checkbox);
        // The checked state is set on every bind so that a recycled row does not keep the previous
        // item's state.
        checkbox.setChecked(item.isSelected());
        // Registering the container as a child-click view is what sends taps to
        // setOnItemChildClickListener.
        viewHolder.addOnClickListener(R.id.ll_exchange_card_item);
    }
}
