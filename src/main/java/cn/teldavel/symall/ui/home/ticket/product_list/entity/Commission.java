/*
 * Groups a product's commission data: a CommissionName pair, a share title and a show flag. Each
 * setter returns this so calls can be chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

// 分佣信息
public class Commission {

    private CommissionName name;  // 分佣名称

    private String shareTitle; // 分享标题

    /**
     * The show flag is false unless it is set, for example by the parsed JSON.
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
