/*
 * Shows each countdown segment string, such as a day, hour, minute or second cell, as one
 * vote_time_item row of the time list.
 */
package cn.teldavel.symall.ui.vote.frg.pro;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VoteTimeAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public VoteTimeAdapter(){
        super(R.layout.vote_time_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The whole string, suffix included, goes into one text view.
        helper.setText(R.id.tv_vote_time_item,item);
    }
}
