/*
 * Carries the member data returned by both login paths. LoginPresenter builds it from the "item"
 * entry of a successful response using FastJsonUtil.toBean, then hands it to the view. Fields left
 * unset by that parse keep Java defaults: 0 for the longs, false for the booleans and null for the
 * strings. Serializable lets the whole object be written with Java serialization, for example as
 * an Intent extra.
 */
package cn.teldavel.symall.ui.member.login.entity;

import java.io.Serializable;

public class LoginMemberItem implements Serializable {

    private long memberId;
    private long salesAccountId;
    private String salesAccountStatus;
    private String defaultCardNo;
    private String nickName;
    private String portraitPath;
    private String token;
    /**
     * Held as the raw string from the response; nothing here parses it into a date.
     */
    private String tokenExpireDate;
    private String imUserId;
    private String groupId;
    /**
     * Under JavaBeans naming, the accessors isSetPassword and setSetPassword make the bean
     * property "setPassword", not "isSetPassword".
     */
    private boolean isSetPassword;
    private boolean isSetMobile;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenExpireDate() {
        return tokenExpireDate;
    }

    public void setTokenExpireDate(String tokenExpireDate) {
        this.tokenExpireDate = tokenExpireDate;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getSalesAccountId() {
        return salesAccountId;
    }

    public void setSalesAccountId(long salesAccountId) {
        this.salesAccountId = salesAccountId;
    }

    public String getSalesAccountStatus() {
        return salesAccountStatus;
    }

    /**
     * Returns this for chaining, unlike every other setter here, which returns void.
     */
    public LoginMemberItem setSalesAccountStatus(String salesAccountStatus) {
        this.salesAccountStatus = salesAccountStatus;
        return this;
    }

    public String getDefaultCardNo() {
        return defaultCardNo;
    }

    public void setDefaultCardNo(String defaultCardNo) {
        this.defaultCardNo = defaultCardNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isSetPassword() {
        return isSetPassword;
    }

    /**
     * Writes the field named isSetPassword, although the property name derived from this setter is
     * "setPassword".
     */
    public void setSetPassword(boolean setPassword) {
        isSetPassword = setPassword;
    }

    public boolean isSetMobile() {
        return isSetMobile;
    }

    /**
     * Same naming pattern as setSetPassword, so the property is "setMobile".
     */
    public void setSetMobile(boolean setMobile) {
        isSetMobile = setMobile;
    }
}
