/*
 * Name and count pair; the count is a String, so any numeric parsing or formatting is left to the
 * caller.
 */
package cn.teldavel.symall.ui.vote.detail.entity;

public class VoteDetailCount {
    private String count;
    private String name;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
