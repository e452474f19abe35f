/*
 * Holds the share content of a bargain detail, a title, description, image and url, all strings
 * that stay null when the reply omits them; each setter returns this so they can be chained.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity;

/*
 *   时尚广场-砍价详情-分享
 */
public class BargainShare {
    private String title;
    private String desc;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public BargainShare setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public BargainShare setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getImage() {
        return image;
    }

    public BargainShare setImage(String image) {
        this.image = image;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public BargainShare setUrl(String url) {
        this.url = url;
        return this;
    }
}
