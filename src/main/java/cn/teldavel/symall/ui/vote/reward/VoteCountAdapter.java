/*
 * Fills each row of the vote statistics list with an entry's count and name, with no click
 * handling or shared state.
 */
package cn.teldavel.symall.ui.vote.reward;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.vote.reward.entity.VoteOrderItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * desc: 投票活动数据统计适配器
 */
public class VoteCountAdapter extends BaseQuickAdapter<VoteOrderItem.VoteRewordCount,BaseViewHolder> {

    public VoteCountAdapter(){
        super(R.layout.vote_count_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteOrderItem.VoteRewordCount voteRewordCount) {
        helper.setText(R.id.tv_value,voteRewordCount.getCount())
        .setText(R.id.tv_name,voteRewordCount.getName());
    }
}
