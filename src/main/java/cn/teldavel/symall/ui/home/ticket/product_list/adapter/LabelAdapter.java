/*
 * Binds each label string into the tv_label view of coupon_product_label; CouponProductAdapter
 * creates one of these for each row's horizontal label list.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter() {
        super(R.layout.coupon_product_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }
}
