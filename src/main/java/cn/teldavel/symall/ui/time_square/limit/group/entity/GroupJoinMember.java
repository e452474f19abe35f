/*
 * Holds one member's portrait address and whether the member is the main one;
 * GroupJoinMemberAdapter loads the portrait and shows the owner label when main is true.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

public class GroupJoinMember {

    private String portrait;
    private boolean main;

    public String getPortrait() {
        return portrait;
    }

    public GroupJoinMember setPortrait(String portrait) {
        this.portrait = portrait;
        return this;
    }

    public boolean isMain() {
        return main;
    }

    public GroupJoinMember setMain(boolean main) {
        this.main = main;
        return this;
    }
}
