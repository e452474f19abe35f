/*
 * Holds four strings (title, desc, image and url) that GroupDetail carries as its share part; each
 * is null until its setter is called, and setters return this for chaining.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

public class GroupShare {

    private String title;
    private String desc;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public GroupShare setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public GroupShare setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getImage() {
        return image;
    }

    public GroupShare setImage(String image) {
        this.image = image;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public GroupShare setUrl(String url) {
        this.url = url;
        return this;
    }
}
