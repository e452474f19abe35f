/*
 * Pairs the presenter and view interfaces of the member card refund screen. The presenter runs the
 * home query, the card check and the refund. The view receives the home data, the check result and
 * the success signal, in that order for one refund.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.retreat;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity.RetreatCheckResult;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity.RetreatHomeInfo;

/**
 * Description:会员卡回退
 **/
public class BalanceRetreatContract {

    public interface IBalanceRetreatPresenter extends IPresenter {
        void getOneCardHome();

        void checkOneCard(String cardNo,String captcha);//卡号  验证码

        /**
         * The amount is a String and is passed as given; the activity takes it from the check
         * result.
         */
        void retreatOneCard(String cardNo,String captcha,String amount);//卡号  验证码  金额
    }

    public interface IBalanceRetreatView extends IBaseView{
        /**
         * 初始化
         * @param homeInfo
         */
        void showRetreatHomeInfo(RetreatHomeInfo homeInfo);

        /**
         * 显示退款校验结果
         * @param result
         */
        void showRetreatCheckResult(RetreatCheckResult result);

        /**
         * 回退成功
         */
        void retreatSuccess();

    }
}
