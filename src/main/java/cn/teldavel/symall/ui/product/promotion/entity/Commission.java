/*
 * Describes a product's commission block: a caption/value pair, a share title, and a show flag
 * that ProductListAdapter checks before revealing the block.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

public class Commission {

    private CommissionName name;
    private String shareTitle;
    /**
     * Defaults to false, so an unset flag keeps the commission block hidden.
     */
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
