/*
 * Shows each VoteDetailCount as a value and its name in one row of the count list.
 */
package cn.teldavel.symall.ui.vote.detail.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailCount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VoteDetailCountAdapter extends BaseQuickAdapter<VoteDetailCount, BaseViewHolder> {

    public VoteDetailCountAdapter() {
        super(R.layout.vote_detail_count_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetailCount item) {
        // The count goes to tv_value and the name to tv_name, both as given by the entity's
        // getters.
        helper.setText(R.id.tv_value, item.getCount())
                .setText(R.id.tv_name, item.getName());
    }
}
