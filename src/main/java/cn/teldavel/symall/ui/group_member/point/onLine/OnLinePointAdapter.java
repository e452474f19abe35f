/*
 * Binds each OnLinePoint record to one on_line_point_item row, filling its content, time, change
 * and after-change text views.
 */
package cn.teldavel.symall.ui.group_member.point.onLine;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 在线积分适配器
 */
public class OnLinePointAdapter extends BaseQuickAdapter<OnLinePoint, BaseViewHolder> {

    public OnLinePointAdapter() {
        // BaseQuickAdapter inflates this layout id for every row and hands the holder to convert.
        super(R.layout.on_line_point_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnLinePoint item) {
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_change_date, item.getTime())
                .setText(R.id.tv_change, item.getChangeIntegralValue())
                .setText(R.id.tv_change_after,item.getAfterIntegralValue());
    }
}
