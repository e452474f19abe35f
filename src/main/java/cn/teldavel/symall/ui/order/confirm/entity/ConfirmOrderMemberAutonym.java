/*
 * Holds the member's name and id number with two flags, one for verification and one for display.
 * Setters return this for chaining, and the class implements Serializable so instances can be
 * written with Java serialization.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.io.Serializable;

public class ConfirmOrderMemberAutonym implements Serializable{
    private String realName;//名字
    private String idNo;//身份证号
    /**
     * Both flags default to false until set.
     */
    private boolean real;//是否实名认证
    private boolean show;//显示实名认证

    public String getRealName() {
        return realName;
    }

    public ConfirmOrderMemberAutonym setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public String getIdNo() {
        return idNo;
    }

    public ConfirmOrderMemberAutonym setIdNo(String idNo) {
        this.idNo = idNo;
        return this;
    }

    public boolean isReal() {
        return real;
    }

    public ConfirmOrderMemberAutonym setReal(boolean real) {
        this.real = real;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ConfirmOrderMemberAutonym setShow(boolean show) {
        this.show = show;
        return this;
    }
}
