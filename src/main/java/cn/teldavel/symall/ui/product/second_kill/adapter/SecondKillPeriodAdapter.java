/*
 * Renders the period tabs of a second-kill screen, one SecondKillItem per cell showing its begin
 * time and status name. The cell whose position equals selectedPosition has both texts marked
 * selected, and each cell is sized so that up to three cells fill the screen width.
 */
package cn.teldavel.symall.ui.product.second_kill.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.second_kill.entity.SecondKillItem;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SecondKillPeriodAdapter extends BaseQuickAdapter<SecondKillItem,BaseViewHolder> {

    /**
     * Starts at 0, so the first period shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SecondKillPeriodAdapter() {
        super(R.layout.second_kill_period_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondKillItem item) {

        int position = helper.getAdapterPosition();

        LinearLayout llSecondKillItem = helper.getView(R.id.ll_second_kill_item);
        TextView tvPeriod = helper.getView(R.id.tv_period);
        TextView tvPeriodStatus = helper.getView(R.id.tv_period_status);

        tvPeriod.setText(item.getBeginTime());
        tvPeriodStatus.setText(item.getStatusName());

        if (selectedPosition == position) {
            tvPeriod.setSelected(true);
            tvPeriodStatus.setSelected(true);
        } else {
            tvPeriod.setSelected(false);
            tvPeriodStatus.setSelected(false);
        }

        RecyclerView.LayoutParams lp= (RecyclerView.LayoutParams) llSecondKillItem.getLayoutParams();
        lp.width = getWidth(getData());
        llSecondKillItem.setLayoutParams(lp);
        helper.addOnClickListener(R.id.ll_second_kill_item);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every visible cell because both the previously selected cell and the new one
        // must change state.
        notifyDataSetChanged();
    }

    /**
     * Returns 0 for an empty list so no division by zero happens. On a 1080-pixel screen, two
     * items get 540 each, while five items get 360 each and the rest scroll.
     */
    private int getWidth(List<SecondKillItem> dataList) {

        if (dataList.size() <= 0) {
            return 0;
        }

        if (dataList.size() >= 3) {
            return DeviceUtil.getScreenPixelsWidth(mContext) / 3;
        } else {
            return DeviceUtil.getScreenPixelsWidth(mContext) / dataList.size();
        }
    }
}
