/*
 * Holds one entry in the news list: title, subtitle, image, url and publish date, all strings with
 * plain accessors.
 */
package cn.teldavel.symall.ui.home.news.list;

/**
 * 资讯列表的一条
 */
public class News {

    private String title;
    private String subTitle;
    private String image;
    /**
     * Stored as given; nothing here validates or opens it.
     */
    private String url;
    /**
     * A string with no date parsing or formatting.
     */
    private String publicDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }
}
