/*
 * Binds each intro string to a list row by writing it into the tv_intro text view of the
 * park_order_pay_intro_item layout.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IntroAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public IntroAdapter() {
        super(R.layout.park_order_pay_intro_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_intro, item);
    }
}
