/*
 * Holds one title segment, its text and a red flag that is false unless set; GroupJoin keeps a
 * list of these.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

public class GroupTitle {

    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public GroupTitle setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public GroupTitle setRed(boolean red) {
        this.red = red;
        return this;
    }
}
