/*
 * Binds each string in the list to the tv_intro text of one park_order_detail_intro_item row; the
 * quick adapter inflates that layout per row and calls convert to fill it.
 */
package cn.teldavel.symall.ui.mine.park.order.detail.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DetailIntroAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailIntroAdapter() {
        super(R.layout.park_order_detail_intro_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_intro, item);
    }
}
