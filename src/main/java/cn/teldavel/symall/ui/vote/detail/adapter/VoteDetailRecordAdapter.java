/*
 * Shows each vote record as a row with the member name, the vote time and the vote count.
 */
package cn.teldavel.symall.ui.vote.detail.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VoteDetailRecordAdapter extends BaseQuickAdapter<VoteDetailRecord, BaseViewHolder> {
    public VoteDetailRecordAdapter() {
        super(R.layout.vote_detail_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetailRecord item) {
        // All three values are set straight from the entity's getters, with no formatting here.
        helper.setText(R.id.tv_name, item.getMemberName())
                .setText(R.id.tv_date, item.getVoteTime())
                .setText(R.id.tv_increase_count, item.getVoteCount());
    }
}
