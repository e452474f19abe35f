/*
 * Renders the steps as a vertical timeline; each row shows a step number, an image and a
 * description between connector lines. getItemViewType classifies each position as first, middle
 * or last from the list given to the constructor. convert then uses that class to hide the line
 * above the first row and remove the line below the last.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayStep;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AutoPayStepAdapter extends BaseQuickAdapter<AutoPayStep, BaseViewHolder> {

    private static final int TYPE_TOP = 0;

    private static final int TYPE_NORMAL = 1;

    private static final int TYPE_END = 2;

    /**
     * Used only for position classification and not passed to the base adapter, so it must hold as
     * many items as the shown data for the last row to be found.
     */
    private List<AutoPayStep> stepList;

    public AutoPayStepAdapter(List<AutoPayStep> dataLis) {
        super(R.layout.auto_pay_step_item);
        stepList = dataLis;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPayStep item) {
        int position = helper.getAdapterPosition();
        TextView tvStep = helper.getView(R.id.tvStep);
        TextView tvTopLine = helper.getView(R.id.tvTopLine);
        TextView tvEndLine = helper.getView(R.id.tvEndLine);
        ImageView ivStep = helper.getView(R.id.ivStep);
        TextView tvStepDescribe = helper.getView(R.id.tvStepDescribe);
        // With three steps, positions 0, 1 and 2 map to TYPE_TOP, TYPE_NORMAL and TYPE_END. For -1
        // the lines keep whatever visibility the view already had.
        if (getItemViewType(position) == -1) {
            //此种情况，不显示任何东西
        } else if (getItemViewType(position) == TYPE_TOP) {
            tvTopLine.setVisibility(View.INVISIBLE);
            tvEndLine.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            tvTopLine.setVisibility(View.VISIBLE);
            tvEndLine.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_END) {
            tvTopLine.setVisibility(View.VISIBLE);
            tvEndLine.setVisibility(View.GONE);
        }

        tvStep.setText(item.getStepCount());
        ivStep.setImageResource(item.getImageId());
        tvStepDescribe.setText(item.getStepDescribe());
    }

    @Override
    public int getItemViewType(int position) {
        if (stepList == null || stepList.size() <= 0) {
            return -1;
        } else if (stepList.size() == 1) {
            return TYPE_TOP;
        } else if (position == 0) {
            return TYPE_TOP;
        } else if (stepList.size() - 1 == position) {
            return TYPE_END;
        }else {
            return TYPE_NORMAL;
        }
    }
}
