/*
 * Shows a list of rule strings in a RecyclerView. Each row inflates lottery_rule_item and sets its
 * string as the text of tv_lottery_rule_item.
 */
package cn.teldavel.symall.ui.group_member.lottery.adapter;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LotteryRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LotteryRuleAdapter() {
        super(R.layout.lottery_rule_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_lottery_rule_item, item);
    }
}
