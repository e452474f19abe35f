/*
 * Holds one prize on the lottery wheel: a long id with name and image strings, each with a plain
 * getter and setter.
 */
package cn.teldavel.symall.ui.group_member.lottery.entity;

/**
 * 抽奖转盘上的奖品
 */
public class LotteryPrize {

    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long id;
    private String name;
    private String image;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
