/*
 * Groups a merchant's promotions: a list of DiscountItem lines, a list of MerchantTag entries and
 * one MerchantNotice. MerchantHomeInfo holds it in its discount field, and each of these parts may
 * be null on its own.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

import java.util.List;

public class MerchantDiscount {
    private List<DiscountItem> discountItems;
    private List<MerchantTag> tags;
    private MerchantNotice notice;

    public List<DiscountItem> getDiscountItems() {
        return discountItems;
    }

    public void setDiscountItems(List<DiscountItem> discountItems) {
        this.discountItems = discountItems;
    }

    public List<MerchantTag> getTags() {
        return tags;
    }

    public void setTags(List<MerchantTag> tags) {
        this.tags = tags;
    }
    public MerchantNotice getNotice() {
        return notice;
    }

    public void setNotice(MerchantNotice notice) {
        this.notice = notice;
    }
}
