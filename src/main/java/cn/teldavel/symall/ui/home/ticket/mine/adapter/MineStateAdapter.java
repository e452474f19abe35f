/*
 * Turns coupon states into fixed-width text cells and keeps one selected index. The cell width is
 * worked out once in the constructor, and convert applies it to each cell. The text is marked
 * selected by comparing the holder's position with the index, which setSelectedPosition changes
 * and getSelectedPosition reads.
 */
package cn.teldavel.symall.ui.home.ticket.mine.adapter;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.home.ticket.mine.entity.CouponState;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineStateAdapter extends BaseQuickAdapter<CouponState, BaseViewHolder> {

    private List<CouponState> mData;
    private int mWidth;
    private int selectedPosition = 0;


    public MineStateAdapter(List<CouponState> data) {
        super(R.layout.ticket_mine_state_item2);
        this.mData = data;
        // Up to four cells share three quarters of the screen; with more states each cell stays at
        // a quarter of that width and the row runs past it. On a 1080-pixel screen the total is
        // 810, so 3 states get 270 each and 4 or more get 202 each. The list must not be empty,
        // since its size is the divisor.
        int totalWidth = DeviceUtil.getScreenPixelsWidth(CoreApplication.getInstance()) * 3 / 4;
        if (mData.size() >= 4){
            mWidth = totalWidth / 4;
        }else {
            mWidth = totalWidth / mData.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponState state) {
        int position = helper.getAdapterPosition();
        LinearLayout layoutCategory = helper.getView(R.id.layout_mine_state_item);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutCategory.setLayoutParams(layoutParams);
        TextView tvStateName = helper.getView(R.id.tv_state_name);
        tvStateName.setSelected(position == selectedPosition);
        tvStateName.setText(state.getName());
        tvStateName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        helper.addOnClickListener(R.id.layout_mine_state_item);
    }

    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
