/*
 * Declares the pay-code screen's view callbacks and presenter requests: fetch a code for an asset,
 * poll the scan status of a bar code, cancel a prepaid order, check the pay password, and pay with
 * it. Each request has success and failure callbacks that the fragment uses to move the flow
 * forward or restart it.
 */
package cn.teldavel.symall.ui.mine.code.frg.pay_code;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.CheckResult;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.PayCode;

public class PayCodeContract {

    public interface IPayCodeView extends IBaseView {

        void showPayCode(PayCode payCode);

        void showCheckResult(CheckResult checkResult);

        void closePaySuccess();

        void closePayFailure();

        void passwordSuccess();

        void passwordFailure();

        void paySuccess(String tradeNo);

        void payFailure();

    }

    public interface IPayCodePresenter extends IPresenter {

        void getPayCode(String assetNo);

        void checkPayCode(String memberId, String barcode);

        void closePay(String memberId, String prepayId);

        void checkPayPassword(String memberId, String payPassword);

        void passwordPay(String memberId, String partner, String prepayId, String assetType, String assetNo, String payPassword,
                         String couponId, String redPacketId);
    }

}
