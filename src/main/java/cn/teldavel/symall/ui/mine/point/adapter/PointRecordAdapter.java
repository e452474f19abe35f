/*
 * Binds each PointRecord to a member_points_item row, showing its report text, modify date and
 * formatted point change, with the change colored green or red. BaseQuickAdapter calls convert
 * once for each row it binds.
 */
package cn.teldavel.symall.ui.mine.point.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.mine.point.entity.PointRecord;
import cn.teldavel.symall.utils.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 积分记录适配器
 */

public class PointRecordAdapter extends BaseQuickAdapter<PointRecord, BaseViewHolder> {
    public PointRecordAdapter() {
        super(R.layout.member_points_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PointRecord pointRecord) {
        TextView tvPointName = baseViewHolder.getView(R.id.tv_point_name);
        TextView tvPointValue = baseViewHolder.getView(R.id.tv_point_value);
        TextView tvPointTime = baseViewHolder.getView(R.id.tv_point_time);
        tvPointName.setText(pointRecord.getPointReport());
        tvPointTime.setText(pointRecord.getModifyDate());
        String pointStr = CommonUtil.parsePoint(pointRecord.getPoint());
        // Both pointStatus and point are unboxed here, so neither may be null. Status 0 is green
        // whatever the sign; otherwise only a positive change is green. For example, status 1 with
        // point -5.0 goes red, while status 0 with -5.0 stays green.
        if (pointRecord.getPointStatus() == 0 || pointRecord.getPoint() > 0){
            tvPointValue.setText(pointStr);
            tvPointValue.setTextColor(CoreApplication.getInstance().getResources().getColor(R.color.green2));
        } else{
            tvPointValue.setText(pointStr);
            tvPointValue.setTextColor(CoreApplication.getInstance().getResources().getColor(R.color.red));
        }
    }
}
