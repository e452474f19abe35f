/*
 * Describes one entry in a group join list: an id, a portrait string, a member name, a remaining
 * time and a remaining-number text. The setters return this so an entry can be filled in one
 * chained call.
 */
package cn.teldavel.symall.ui.product.entity.group;

import java.io.Serializable;
import java.util.List;

public class GroupJoinItem implements Serializable {


    private long id;
    private String portrait;
    private String memberName;
    /**
     * Kept as a plain long; no unit or conversion is applied here.
     */
    private long remainTime;
    /**
     * Holds pieces of text, each with its own red flag, so one line can mix highlighted and plain
     * parts. It is stored by reference and is null until set.
     */
    private List<GroupJoinRemainDesc> remainNumber;

    public long getId() {
        return id;
    }

    public GroupJoinItem setId(long id) {
        this.id = id;
        return this;
    }

    public String getPortrait() {
        return portrait;
    }

    public GroupJoinItem setPortrait(String portrait) {
        this.portrait = portrait;
        return this;
    }

    public String getMemberName() {
        return memberName;
    }

    public GroupJoinItem setMemberName(String memberName) {
        this.memberName = memberName;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public GroupJoinItem setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public List<GroupJoinRemainDesc> getRemainNumber() {
        return remainNumber;
    }

    public GroupJoinItem setRemainNumber(List<GroupJoinRemainDesc> remainNumber) {
        this.remainNumber = remainNumber;
        return this;
    }
}
