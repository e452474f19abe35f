/*
 * Serializable holder for the conversion screen's data. PointConvertPresenter builds it by parsing
 * JSON, and it travels in a Bundle to ConvertCardFragment, which lists its cards. Implementing
 * Serializable is what allows putSerializable to carry it. When the Bundle is written out, the
 * elements of its lists must be serializable as well. Apart from setExplains, its members are
 * plain getter and setter pairs.
 */
package cn.teldavel.symall.ui.group_member.point.convert.entity;

import cn.teldavel.symall.ui.group_member.point.detail.entity.CardCount;

import java.io.Serializable;
import java.util.List;

public class ConvertCardInfo implements Serializable {

    /**
     * These are the rows shown in ConvertCardFragment; each item's selected flag sets that row's
     * checkbox.
     */
    private List<ConvertCardItem> cards;          // 可转换的会员卡列表
    private String title;                   // 标题
    private String subTitle;                // 子标题
    private List<CardCount> cardCounts;     // 卡余额信息
    private List<PointType> integralTypes;  // 积分类型列表
    private String preCardTransferDesc;     // 卡 前缀描述
    private String cardTransferDesc;        // 卡 转换文案描述
    private String sufCardTransferDesc;     // 卡 后缀文本
    /**
     * Kept as the String received in the response, not as a number.
     */
    private String cardSurplusIntegral;     // 可积分转换的金额
    private List<String> explains;

    public List<ConvertCardItem> getCards() {
        return cards;
    }

    public void setCards(List<ConvertCardItem> cards) {
        this.cards = cards;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<CardCount> getCardCounts() {
        return cardCounts;
    }

    public void setCardCounts(List<CardCount> cardCounts) {
        this.cardCounts = cardCounts;
    }

    public List<PointType> getIntegralTypes() {
        return integralTypes;
    }

    public void setIntegralTypes(List<PointType> integralTypes) {
        this.integralTypes = integralTypes;
    }

    public String getPreCardTransferDesc() {
        return preCardTransferDesc;
    }

    public void setPreCardTransferDesc(String preCardTransferDesc) {
        this.preCardTransferDesc = preCardTransferDesc;
    }

    public String getCardTransferDesc() {
        return cardTransferDesc;
    }

    public void setCardTransferDesc(String cardTransferDesc) {
        this.cardTransferDesc = cardTransferDesc;
    }

    public String getSufCardTransferDesc() {
        return sufCardTransferDesc;
    }

    public void setSufCardTransferDesc(String sufCardTransferDesc) {
        this.sufCardTransferDesc = sufCardTransferDesc;
    }

    public String getCardSurplusIntegral() {
        return cardSurplusIntegral;
    }

    public void setCardSurplusIntegral(String cardSurplusIntegral) {
        this.cardSurplusIntegral = cardSurplusIntegral;
    }

    public List<String> getExplains() {
        return explains;
    }

    /**
     * Unlike the other setters, this one returns this, so calls can be chained.
     */
    public ConvertCardInfo setExplains(List<String> explains) {
        this.explains = explains;
        return this;
    }

}
