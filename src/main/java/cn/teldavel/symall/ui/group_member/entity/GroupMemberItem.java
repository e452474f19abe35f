package cn.teldavel.symall.ui.group_member.entity;

/**
 * 会员首页的会员数据
 */
public class GroupMemberItem {

}
