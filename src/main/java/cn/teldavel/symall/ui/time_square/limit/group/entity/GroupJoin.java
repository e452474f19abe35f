/*
 * Holds join info: title segments, the member list and a remaining-people count, with chained
 * setters.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

import java.util.List;

public class GroupJoin {

    private List<GroupTitle> title;
    private List<GroupJoinMember> members;
    /**
     * Defaults to 0 when unset; it is a plain int with no range check, so negative values are kept
     * as given.
     */
    private int remainPeople;

    public List<GroupTitle> getTitle() {
        return title;
    }

    public GroupJoin setTitle(List<GroupTitle> title) {
        this.title = title;
        return this;
    }


    public List<GroupJoinMember> getMembers() {
        return members;
    }

    public GroupJoin setMembers(List<GroupJoinMember> members) {
        this.members = members;
        return this;
    }

    public int getRemainPeople() {
        return remainPeople;
    }

    public GroupJoin setRemainPeople(int remainPeople) {
        this.remainPeople = remainPeople;
        return this;
    }
}
