/*
 * Pairs a view that receives one page of records with a has-next flag, and a presenter that
 * fetches a page by number and lottery id.
 */
package cn.teldavel.symall.ui.group_member.lottery.record;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

import java.util.List;

public class LotteryRecordContract {
    public interface ILotteryRecordView extends IBaseView{
        void showLotteryRecordList(List<LotteryRecordInfo> dataList,boolean hasNext);
    }

    public interface ILotteryRecordPresenter extends IPresenter{
        void getLotteryRecord(int pageNo, String lotteryId);
    }
}
