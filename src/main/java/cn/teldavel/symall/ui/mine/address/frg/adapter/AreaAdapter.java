/*
 * Renders each Area as one row of the area picker: the row shows the area's name, and its text
 * color shows whether its id equals the id of the one area stored as selected. The selection is
 * kept only in this adapter and is read each time a row is bound.
 */
package cn.teldavel.symall.ui.mine.address.frg.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.address.frg.entity.Area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AreaAdapter extends BaseQuickAdapter<Area, BaseViewHolder> {

    //保存当前选择的地址
    private Area selectedArea;


    public AreaAdapter() {
        super(R.layout.address_area_choose_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Area item) {

        TextView tvArea = helper.getView(R.id.tv_area);

        helper.setText(R.id.tv_area,item.getName());

        if (getSelectedArea() != null) {
            if (item.getId() == getSelectedArea().getId()) {
                tvArea.setTextColor(Color.parseColor("#FF2741"));
            } else {
                tvArea.setTextColor(Color.parseColor("#3D4245"));
            }
        } else {
            tvArea.setTextColor(Color.parseColor("#3D4245"));
        }
    }

    public Area getSelectedArea() {
        return selectedArea;
    }

    /**
     * Only stores the value; rows already on screen keep their old color until they are bound
     * again.
     */
    public void setSelectedArea(Area selectedArea) {
        this.selectedArea = selectedArea;
    }
}
