/*
 * Pairs the lottery screen's view and presenter. The view gets the home info, a draw result with
 * the server message, and the success or failure of claiming a prize. The presenter offers the
 * three matching requests: load home data, spin with a lottery id given as a String, and claim
 * with the prize id and record id as longs.
 */
package cn.teldavel.symall.ui.group_member.lottery;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryInfo;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryResult;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotterySendResult;

public class LotteryContract {

    public interface ILotteryView extends IBaseView {

        // 1、展示抽奖信息
        void showLotteryInfo(LotteryInfo lotteryInfo);

        // 2、展示抽奖结果
        void showLotteryResult(LotteryResult lotteryResult, String message);

        // 3、抽奖领取成功
        void sendLotterySuccess(LotterySendResult sendResultInfo);

        // 3、抽奖领取失败
        void sendLotteryFailure();
    }

    public interface ILotteryPresenter extends IPresenter {

        // 1、获取抽奖信息
        void getLotteryHome();

        // 2、转动转盘
        void drawLottery(String lotteryId);

        // 3、领取
        void sendLottery(long lotteryPrizeId, long lotteryRecordId);
    }
}
