/*
 * Carries a single string field, alipayAppPayStr, with a plain getter and setter.
 */
package cn.teldavel.symall.ui.pay.channel.entity;

public class RequestParam {
    private String alipayAppPayStr;

    public String getAlipayAppPayStr() {
        return alipayAppPayStr;
    }

    public void setAlipayAppPayStr(String alipayAppPayStr) {
        this.alipayAppPayStr = alipayAppPayStr;
    }
}
