/*
 * Carries a stored-value card entry with a code, a display name and a description of its exchange
 * amount. Every setter returns this, so a card can be built in one chain, for example new
 * MemberSaveCard().setCode(c).setName(n).setValue(v).
 */
package cn.teldavel.symall.ui.mine.main.entity;

import java.io.Serializable;

/**
 * 储值卡
 */
public class MemberSaveCard implements Serializable {
    private String code;
    private String name;//储值卡名称
    private String value;//储值卡兑换额度描述

    public String getCode() {
        return code;
    }

    public MemberSaveCard setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public MemberSaveCard setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public MemberSaveCard setValue(String value) {
        this.value = value;
        return this;
    }
}
