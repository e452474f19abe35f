/*
 * Pairs the presenter call that fetches payment success info for order ids, amount and plugin name
 * with the view callback receiving the PaySuccessInfo.
 */
package cn.teldavel.symall.ui.pay.success;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessInfo;

public class PaySuccessContract {

    public interface IPaySuccessPresenter extends IPresenter {

        void getPaySuccessInfo(String orderId,String amount, String pluginName);

    }

    public interface IPaySuccessView extends IBaseView {

        void showPaySuccessInfo(PaySuccessInfo result);

    }

}
