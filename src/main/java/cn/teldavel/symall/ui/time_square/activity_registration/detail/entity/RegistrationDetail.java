/*
 * Gathers everything a registration detail shows: id, image and title, plus one nested object each
 * for status, host rows, intro text, the action button and share data. Every setter returns this,
 * so a detail can be built in one chained expression. Each field stays null (id stays 0) until it
 * is set, so a reader of any nested part must allow for null.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.entity;

public class RegistrationDetail {
    private long id;
    private String image;
    private String title;
    private RegistrationStatus status;
    /**
     * The host's items and the intro's detail are lists of exactly the element types that
     * RegistrationHostContentAdapter and RegistrationIntroContentAdapter bind.
     */
    private RegistrationHost host;
    private RegistrationIntro introl;
    private RegistrationButton button;
    private RegistrationShare share;

    public long getId() {
        return id;
    }

    public RegistrationDetail setId(long id) {
        this.id = id;
        return this;
    }

    public String getImage() {
        return image;
    }

    public RegistrationDetail setImage(String image) {
        this.image = image;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public RegistrationDetail setTitle(String title) {
        this.title = title;
        return this;
    }

    public RegistrationStatus getStatus() {
        return status;
    }

    public RegistrationDetail setStatus(RegistrationStatus status) {
        this.status = status;
        return this;
    }

    public RegistrationHost getHost() {
        return host;
    }

    public RegistrationDetail setHost(RegistrationHost host) {
        this.host = host;
        return this;
    }

    public RegistrationIntro getIntrol() {
        return introl;
    }

    public RegistrationDetail setIntrol(RegistrationIntro introl) {
        this.introl = introl;
        return this;
    }

    public RegistrationButton getButton() {
        return button;
    }

    public RegistrationDetail setButton(RegistrationButton button) {
        this.button = button;
        return this;
    }

    public RegistrationShare getShare() {
        return share;
    }

    public RegistrationDetail setShare(RegistrationShare share) {
        this.share = share;
        return this;
    }
}
