/*
 * Holds the return code and message of a wallet payment; code_success is the return code constant
 * that returnCode can be compared against, and every setter returns this for chaining.
 */
package cn.teldavel.symall.ui.pay.channel.entity;

public class WalletPayResult {
    public static final String code_success = "000";

    private String returnCode;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public WalletPayResult setReturnCode(String returnCode) {
        this.returnCode = returnCode;
        return this;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public WalletPayResult setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
        return this;
    }
}
