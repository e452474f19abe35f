/*
 * One piece of text plus a red flag that marks it for highlighting. It is used as a list element
 * in GroupJoinItem, and the setters return this.
 */
package cn.teldavel.symall.ui.product.entity.group;

import java.io.Serializable;

public class GroupJoinRemainDesc implements Serializable {

    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public GroupJoinRemainDesc setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public GroupJoinRemainDesc setRed(boolean red) {
        this.red = red;
        return this;
    }
}
