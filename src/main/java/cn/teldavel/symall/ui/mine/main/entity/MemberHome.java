/*
 * Holds the member home page data in one object: the profile, a message count, and one list or
 * single entry per section. The sections are member and team shortcuts, orders, sharing,
 * promotion, tools, join-us, wallet, gift cards, stored-value card and shop. Each of the seven
 * list element types has a matching adapter that renders one entry per row. Fields are reached
 * only through getters and setters. setGiftcardQuicks, setSavCardQuick and setMerchantTeam return
 * this; the other setters return void.
 */
package cn.teldavel.symall.ui.mine.main.entity;

import java.util.List;

/**
 * 首页
 */
public class MemberHome {

    /**
     * The member's profile data. Like every field here, it stays null until its setter is called,
     * so callers check for null before reading it.
     */
    private MemberInfo memberInfo;

    /**
     * 我的功能快捷
     */
    private List<MemberFunction> memberQuicks;

    /**
     * 团队功能快捷
     */
    private List<GroupMemberFunction> groupQuicks;

    /**
     * 我的订单快捷
     */
    private List<MemberOrder> orderQuicks;

    /**
     * 分享有礼
     */
    private List<MemberShare> shareQuicks;
    // 返回消息数量
    private String msgCount;

    /**
     * 推广有礼 -成为推广大使
     */
    private MemberExtension promoterQuick;
    /**
     *常用工具
     */
    private List<MemberTool> toolQuicks;

    /**
     * 加入我们
     */
    private MemberCooperation joinUsQuick;

    //我的钱包
    private List<MemberWallet> moneyQuicks;

    //礼品卡
    private List<MemberGift> giftcardQuicks;

    //储值卡
    private MemberSaveCard savCardQuick;

    /**
     * The shop entry, of type MineShop. Its setter returns this, like those of giftcardQuicks and
     * savCardQuick.
     */
    private MineShop merchantTeam;

    /**
     * Returns the message count as text, unparsed, or null if it was never set.
     */
    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public List<MemberFunction> getMemberQuicks() {
        return memberQuicks;
    }

    /**
     * Each list setter stores the given reference itself, so later changes to that list show
     * through the matching getter.
     */
    public void setMemberQuicks(List<MemberFunction> memberQuicks) {
        this.memberQuicks = memberQuicks;
    }

    public List<GroupMemberFunction> getGroupQuicks() {
        return groupQuicks;
    }

    public void setGroupQuicks(List<GroupMemberFunction> groupQuick) {
        this.groupQuicks = groupQuick;
    }

    public List<MemberOrder> getOrderQuicks() {
        return orderQuicks;
    }

    public void setOrderQuicks(List<MemberOrder> orderQuicks) {
        this.orderQuicks = orderQuicks;
    }

    public List<MemberShare> getShareQuicks() {
        return shareQuicks;
    }

    public void setShareQuicks(List<MemberShare> shareQuicks) {
        this.shareQuicks = shareQuicks;
    }

    public MemberExtension getPromoterQuick() {
        return promoterQuick;
    }

    public void setPromoterQuick(MemberExtension promoterQuick) {
        this.promoterQuick = promoterQuick;
    }

    public List<MemberTool> getToolQuicks() {
        return toolQuicks;
    }

    public void setToolQuicks(List<MemberTool> toolQuicks) {
        this.toolQuicks = toolQuicks;
    }

    public MemberCooperation getJoinUsQuick() {
        return joinUsQuick;
    }

    public void setJoinUsQuick(MemberCooperation joinUsQuick) {
        this.joinUsQuick = joinUsQuick;
    }

    public List<MemberWallet> getMoneyQuicks() {
        return moneyQuicks;
    }

    public void setMoneyQuicks(List<MemberWallet> moneyQuicks) {
        this.moneyQuicks = moneyQuicks;
    }

    public List<MemberGift> getGiftcardQuicks() {
        return giftcardQuicks;
    }

    /**
     * Returns this so that calls can be chained, for example
     * home.setGiftcardQuicks(gifts).setSavCardQuick(card).setMerchantTeam(shop).
     */
    public MemberHome setGiftcardQuicks(List<MemberGift> giftcardQuicks) {
        this.giftcardQuicks = giftcardQuicks;
        return this;
    }

    public MemberSaveCard getSavCardQuick() {
        return savCardQuick;
    }

    public MemberHome setSavCardQuick(MemberSaveCard savCardQuick) {
        this.savCardQuick = savCardQuick;
        return this;
    }

    public MineShop getMerchantTeam() {
        return merchantTeam;
    }

    public MemberHome setMerchantTeam(MineShop merchantTeam) {
        this.merchantTeam = merchantTeam;
        return this;
    }
}
