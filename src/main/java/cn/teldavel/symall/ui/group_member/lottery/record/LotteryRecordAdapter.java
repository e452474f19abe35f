/*
 * Adapter that inflates lottery_record_item for each row and fills its title and date from a
 * LotteryRecordInfo.
 */
package cn.teldavel.symall.ui.group_member.lottery.record;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Desc 抽奖记录条目Adapter
 */
public class LotteryRecordAdapter extends BaseQuickAdapter<LotteryRecordInfo, BaseViewHolder> {
    public LotteryRecordAdapter() {
        super(R.layout.lottery_record_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LotteryRecordInfo lotteryRecordInfo) {
        // The record text goes to tv_title and the time to tv_date; the calls chain because
        // setText returns the holder.
        baseViewHolder.setText(R.id.tv_title, lotteryRecordInfo.getRecord())
                .setText(R.id.tv_date, lotteryRecordInfo.getTime());
    }
}
