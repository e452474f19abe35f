/*
 * Bean describing one vote detail entry by image, title, number and video, all as strings. itemNo
 * is text rather than an integer, so values such as leading zeros survive exactly as given. No
 * field is validated, and each getter returns null until its setter is called.
 */
package cn.teldavel.symall.ui.vote.detail.entity;

public class VoteDetailItem {
    private String itemImage;
    private String itemTitle;
    private String itemNo;
    private String itemVideo;

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemVideo() {
        return itemVideo;
    }

    public void setItemVideo(String itemVideo) {
        this.itemVideo = itemVideo;
    }
}
