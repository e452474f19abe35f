/*
 * Share data for a registration detail: title, description, image and link url, all plain strings
 * with no checks. Each setter returns this, so all four values can be set in one chained call, and
 * any value left unset stays null.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.entity;

public class RegistrationShare {
    private String title;
    private String desc;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public RegistrationShare setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public RegistrationShare setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getImage() {
        return image;
    }

    public RegistrationShare setImage(String image) {
        this.image = image;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public RegistrationShare setUrl(String url) {
        this.url = url;
        return this;
    }
}
