/*
 * Holds a product's commission data: a nested name/value pair, a share title and a show flag that
 * defaults to false. Each setter returns the same instance, so calls can be chained, for example
 * new Commission().setShow(true).setShareTitle(t).
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class Commission implements Serializable {

    private CommissionName name;
    private String shareTitle;
    private boolean show;

    public CommissionName getName() {
        return name;
    }

    public Commission setName(CommissionName name) {
        this.name = name;
        return this;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public Commission setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public Commission setShow(boolean show) {
        this.show = show;
        return this;
    }
}
