/*
 * Bean for one votable entry: a numeric id, its button list, image, number, name and vote count.
 * The id is a primitive long, so it is 0 until set, while voteCount stays a string. The buttons
 * list is held by reference and is null until setButtons is called.
 */
package cn.teldavel.symall.ui.vote.frg.pro.entity;

import java.util.List;

public class VoteItem {
    private long id;
    private List<VoteButton> buttons;
    private String image;
    private String itemNo;
    private String name;
    private String voteCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<VoteButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<VoteButton> buttons) {
        this.buttons = buttons;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }
}
