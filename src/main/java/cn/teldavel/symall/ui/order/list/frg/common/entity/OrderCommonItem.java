/*
 * Mutable bean for one row of the common order list. It holds a numeric id, counts and amounts
 * kept as text, a status name, a merchant, the buttons to offer, and whether a receiver is needed.
 * Two ProductItem fields, image and item, carry the product pictures and the name shown for the
 * row.
 */
package cn.teldavel.symall.ui.order.list.frg.common.entity;

import java.util.List;

public class OrderCommonItem {
    /**
     * The id is a long here, whereas OrderSelfItem keeps its id as a String, so the two row types
     * cannot share id handling directly.
     */
    private long id;
    private ProductItem image;
    /**
     * itemCount and orderAmout are text, so they are kept exactly as received and must be parsed
     * before any arithmetic.
     */
    private String itemCount;
    private String grouponId;
    private ProductItem item;
    private String merchantName;
    private String orderAmout;
    /**
     * Button descriptions for this order, stored by reference. The list stays null if it is never
     * set and may also be empty.
     */
    private List<OrderCommonButton> orderButtons;
    private String rmb;
    private String statusName;
    private boolean needReceiver;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ProductItem getImage() {
        return image;
    }

    public void setImage(ProductItem image) {
        this.image = image;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getGrouponId() {
        return grouponId;
    }

    public void setGrouponId(String grouponId) {
        this.grouponId = grouponId;
    }

    public ProductItem getItem() {
        return item;
    }

    public void setItem(ProductItem item) {
        this.item = item;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderAmout() {
        return orderAmout;
    }

    public void setOrderAmout(String orderAmout) {
        this.orderAmout = orderAmout;
    }

    public List<OrderCommonButton> getOrderButtons() {
        return orderButtons;
    }

    public void setOrderButtons(List<OrderCommonButton> orderButtons) {
        this.orderButtons = orderButtons;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean isNeedReceiver() {
        return needReceiver;
    }

    public void setNeedReceiver(boolean needReceiver) {
        this.needReceiver = needReceiver;
    }
}
