/*
 * Draws each option row with an image, a name, a subtitle and a checkbox. The item's own select
 * flag sets both the checked state and the title colour, so selection lives in the data and the
 * adapter holds no state. Only the last row hides its divider.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPayModel;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description | 填写订单-定金/全款支付选项
 */

public class PresellAdapter extends BaseQuickAdapter<ConfirmOrderPayModel, BaseViewHolder> {

    public PresellAdapter() {
        super(R.layout.confirm_order_presell_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderPayModel item) {
        RoundCornerImageView ivPresell = (RoundCornerImageView) helper.getView(R.id.iv_presell);
        TextView tvPresellTitle = (TextView) helper.getView(R.id.tv_presell_title);
        TextView tvPresellsubTitle = (TextView) helper.getView(R.id.tv_presell_sub_title);
        CheckBox cbPresell = (CheckBox) helper.getView(R.id.cb_presell);
        View viewDivider = helper.getView(R.id.view_divider);

        tvPresellTitle.setText(item.getName());
        tvPresellsubTitle.setText(item.getTitle());
        // The select flag drives both this checkbox and the title colour below: red when selected,
        // black otherwise.
        cbPresell.setChecked(item.getIsSelect());

        if (item.getIsSelect()) {
            tvPresellTitle.setTextColor(CoreApplication.getInstance().getResources().getColor(R.color.base_font_red));
        } else {
            tvPresellTitle.setTextColor(CoreApplication.getInstance().getResources().getColor(R.color.base_font_black));
        }

        // Code 0 uses the deposit drawable as the placeholder while the image loads, and code 1
        // uses the full-pay drawable; any other code skips the image load.
        switch (item.getCode()) {
            case 0:
                GlideImageLoader.loadImageWithPlaceHolder(ivPresell, item.getImage(), R.drawable.deposit);
                break;
            case 1:
                GlideImageLoader.loadImageWithPlaceHolder(ivPresell, item.getImage(), R.drawable.full_pay);
                break;
        }
        // Hides the divider only on the last row; with three items, position 2 equals size 3 minus
        // 1 and gets GONE, while positions 0 and 1 stay VISIBLE.
        viewDivider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
