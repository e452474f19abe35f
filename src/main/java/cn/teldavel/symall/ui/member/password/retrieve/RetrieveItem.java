/*
 * Holds one member found during password retrieval: a numeric member id and a mobile number, set
 * and read through plain accessors.
 */
package cn.teldavel.symall.ui.member.password.retrieve;

/**
 * 找回密码时查到的会员
 */
public class RetrieveItem {

    private long memberId;
    private String mobile;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
