/*
 * Carries the member's profile: portrait, nickname, mobile number, rank image, and a virtual
 * card's number, title, name and tip. Each is a String with a plain getter and setter, and none is
 * checked or derived. The class implements Serializable, and since every field is a String, the
 * whole profile serializes with it.
 */
package cn.teldavel.symall.ui.mine.main.entity;

import java.io.Serializable;

public class MemberInfo implements Serializable {

    /**
     * 我的信息
     */
    private String portrait;
    /**
     * None of these fields has a default value; each getter returns null until its setter is
     * called.
     */
    private String nickName;
    private String mobile;
    private String rankImage;
    private String virtualCardNo;

    /**
     * The virtual card's title, name and tip are independent of virtualCardNo; nothing here
     * requires them to be set together.
     */
    private String virtualCardTitle;
    private String virtualCardName;
    private String virtualCardTip;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRankImage() {
        return rankImage;
    }

    public void setRankImage(String rankImage) {
        this.rankImage = rankImage;
    }

    public String getVirtualCardNo() {
        return virtualCardNo;
    }

    public void setVirtualCardNo(String virtualCardNo) {
        this.virtualCardNo = virtualCardNo;
    }

    public String getVirtualCardTitle() {
        return virtualCardTitle;
    }

    public void setVirtualCardTitle(String virtualCardTitle) {
        this.virtualCardTitle = virtualCardTitle;
    }

    public String getVirtualCardName() {
        return virtualCardName;
    }

    public void setVirtualCardName(String virtualCardName) {
        this.virtualCardName = virtualCardName;
    }

    public String getVirtualCardTip() {
        return virtualCardTip;
    }

    public void setVirtualCardTip(String virtualCardTip) {
        this.virtualCardTip = virtualCardTip;
    }
}
