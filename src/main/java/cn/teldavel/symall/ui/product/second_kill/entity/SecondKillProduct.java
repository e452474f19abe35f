/*
 * One entry in a SecondKillItem list, with names, image, prices, counts and progress all kept as
 * text, plus a status string that callers compare against the two constants. Because the numbers
 * are strings, any arithmetic on prices, counts or progress needs parsing by the caller.
 */
package cn.teldavel.symall.ui.product.second_kill.entity;

import java.io.Serializable;

public class SecondKillProduct implements Serializable {
    /**
     * Compile-time constants, so their values are copied into every class that reads them;
     * changing one means recompiling those callers too.
     */
    public static final String STATUS_GOING = "going";
    public static final String STATUS_NOTHING = "nothing";

    /**
     * A plain string that is not limited to the two constants: a status that matches neither, or
     * null, passes through unchanged. Writing the comparison as STATUS_GOING.equals(status) avoids
     * a NullPointerException when status is null.
     */
    private String status;
    private String fullName;
    private String id;
    private String image;
    private String leftCount;
    private String marketPrice;
    private String name;
    private String price;
    private String progress;
    private String progressWord;
    private String statusName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(String leftCount) {
        this.leftCount = leftCount;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getProgressWord() {
        return progressWord;
    }

    public void setProgressWord(String progressWord) {
        this.progressWord = progressWord;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
