/*
 * Holds one member card number as text, so leading zeros are kept as given.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.io.Serializable;

/**
 * 可选的会员卡
 */
public class CardItem implements Serializable {

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
