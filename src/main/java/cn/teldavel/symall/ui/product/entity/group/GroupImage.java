/*
 * Pairs an image string with a show flag. The chainable setters fill both fields, which default to
 * null and false.
 */
package cn.teldavel.symall.ui.product.entity.group;

import java.io.Serializable;

public class GroupImage implements Serializable {

    private String image;
    private boolean show;

    public String getImage() {
        return image;
    }

    public GroupImage setImage(String image) {
        this.image = image;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public GroupImage setShow(boolean show) {
        this.show = show;
        return this;
    }
}
