/*
 * Pairs the member home view, which receives a GroupMemberHomeItem, with the presenter that
 * fetches it by member and group id; GroupMemberPresenter implements the presenter side.
 */
package cn.teldavel.symall.ui.group_member;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.group_member.entity.GroupMemberHomeItem;

public class GroupMemberHomeContract {

    public interface IGroupMemberHomeView extends IBaseView {
        // 会员首页信息
        void showGroupMemberHomeItem(GroupMemberHomeItem item);
    }

    public interface IGroupMemberHomePresenter extends IPresenter {
        // 获取会员首页信息
        void getHomeInfo(String memberId, String groupId);
    }
}
