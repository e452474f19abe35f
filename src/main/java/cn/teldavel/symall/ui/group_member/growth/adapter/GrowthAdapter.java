/*
 * Binds each MemberGrowth to one row of the item layout. The month header is hidden, and the row
 * shows the content, the change, the time and the growth after the change. The change view is
 * marked selected when isPositiveNumber is true, so its state can differ for gains and losses.
 */
package cn.teldavel.symall.ui.group_member.growth.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.growth.entity.MemberGrowth;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GrowthAdapter extends BaseQuickAdapter<MemberGrowth, BaseViewHolder> {

    public GrowthAdapter() {
        // The layout passed here is inflated for every row.
        super(R.layout.group_member_growth_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberGrowth item) {
        //todo: 暂不区分出月份显示
        holder.getView(R.id.tv_date_month).setVisibility(View.GONE);
        holder.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_change, item.getChangeGrowth())
                .setText(R.id.tv_change_date, item.getTime())
                .setText(R.id.tv_change_after, item.getAfterGrowth());
        TextView tvChange = holder.getView(R.id.tv_change);
        tvChange.setSelected(item.isPositiveNumber());
    }
}
