/*
 * Shows a list of plain strings as promotion-detail rows, each prefixed with a one-based number
 * taken from its position in the adapter.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * desc: 促销明细Adapter
 */

public class PromotionDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PromotionDetailAdapter() {
        super(R.layout.auto_pay_promotion_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // getAdapterPosition is zero-based, so the first string is shown as "1.text" and the third
        // as "3.text".
        helper.setText(R.id.tv_detail_item,(helper.getAdapterPosition() + 1) + "." + item);
    }
}
