package cn.teldavel.symall.ui.group_member.entity;

/**
 * 会员首页的兑换商品
 */
public class ExchangeProduct {

}
