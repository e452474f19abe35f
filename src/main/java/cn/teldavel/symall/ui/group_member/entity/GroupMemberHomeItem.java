/*
 * Holds the group member home page data: the member record, a list of welfare items and a list of
 * exchangeable products. Each is reached through a plain getter and setter pair with no checks, so
 * any field is null until it is set.
 */
package cn.teldavel.symall.ui.group_member.entity;

import java.util.List;

/**
 * 集团会员主页数据实体
 */

public class GroupMemberHomeItem {
    /**
     * 会员数据
     */
    private GroupMemberItem member;
    /**
     * 会员福利
     */
    private List<WelfareItem> welfares;
    /**
     * 兑换商品
     */
    private List<ExchangeProduct> integralCoupons;

    public GroupMemberItem getMember() {
        return member;
    }

    public void setMember(GroupMemberItem member) {
        this.member = member;
    }

    public List<WelfareItem> getWelfares() {
        return welfares;
    }

    public void setWelfares(List<WelfareItem> welfares) {
        this.welfares = welfares;
    }

    public List<ExchangeProduct> getIntegralCoupons() {
        return integralCoupons;
    }

    public void setIntegralCoupons(List<ExchangeProduct> integralCoupons) {
        this.integralCoupons = integralCoupons;
    }
}
