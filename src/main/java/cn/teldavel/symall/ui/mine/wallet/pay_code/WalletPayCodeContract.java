/*
 * Defines the MVP pair for the pay-code screen. The activity implements the view and drives the
 * presenter with requests: fetch code, check payment, close payment, check password and pay with
 * password. It handles the matching view callbacks (showPayCode, showCheckResult, the close,
 * password and pay outcomes) as the next step of each flow.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.CheckResult;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.PayCode;

public class WalletPayCodeContract {

    public interface IWalletPayCodeView extends IBaseView {

        void showPayCode(PayCode payCode);

        void showCheckResult(CheckResult checkResult);

        void closePaySuccess();

        void closePayFailure();

        void passwordFailure();

        void passwordSuccess();

        void paySuccess(String tradeNo);

        void payFailure();

    }

    public interface IWalletPayCodePresenter extends IPresenter {

        /**
         * A null assetNo is possible before any card has been selected.
         */
        void getPayCode(String assetNo);

        void checkPayCode(String memberId, String barCode);

        void closePay(String memberId, String prepayId);

        /**
         * The activity passes the MD5 hash of the entered password, not the plain text.
         */
        void checkPayPassword(String memberId, String payPassword);

        /**
         * All payment fields except memberId and password come from the last CheckResult, and the
         * password is sent as its MD5 hash.
         */
        void passwordPay(String memberId, String partner, String prepayId, String assetType, String assetNo, String password, String couponId, String redPacketId);

    }

}
