/*
 * Lays out one tab per CardCount across the screen and highlights the tab at the selected
 * position, which starts at 0. Each tab's width is a share of the screen width, and selecting a
 * tab redraws every row.
 */
package cn.teldavel.symall.ui.group_member.point.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.point.detail.entity.CardCount;
import cn.teldavel.symall.utils.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointTypeAdapter extends BaseQuickAdapter<CardCount, BaseViewHolder> {

    private int selectedPosition = 0;

    public PointTypeAdapter() {
        super(R.layout.point_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardCount item) {
        int position = helper.getAdapterPosition();
        LinearLayout llContent = helper.getView(R.id.ll_point_type_item);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llContent.getLayoutParams();
        // The width is split among at most four items. With 2 items each tab is half the screen
        // wide. With 6 items the size is capped at 4, so each tab is a quarter of the screen.
        int size = getData().size();
        if (size > 3) size = 4;
        if (size != 0) {
            layoutParams.width = DeviceUtil.getScreenPixelsWidth(mContext) / size;
            llContent.setLayoutParams(layoutParams);
        }
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getName());
        // The text view's selected state carries the highlight, so its styling comes from the
        // layout's selectors.
        textView.setSelected(selectedPosition == position);
    }

    /**
     * A full redraw is needed because both the previously selected row and the newly selected row
     * change.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
