/*
 * Mutable bean for one row of the self order list. It holds a String id, counts and amounts as
 * text, a status name, a merchant name, the product, the buttons and an image block. Images use
 * the nested Image type, a show flag plus a list of image strings, rather than the ProductItem
 * that OrderCommonItem uses.
 */
package cn.teldavel.symall.ui.order.list.frg.self.entity;

import java.util.List;

public class OrderSelfItem {
    /**
     * The id is text, unlike the long id of OrderCommonItem, and it is kept exactly as set and
     * never parsed here.
     */
    private String id;
    private Image image;
    private String itemCount;
    private String statusName;
    private OrderSelfProduct item;
    private String merchantName;
    private String orderAmout;
    /**
     * This is a list of OrderSelfButton, not OrderCommonButton; the two button types share fields
     * but have no common supertype.
     */
    private List<OrderSelfButton> orderButtons;
    private String rmb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public OrderSelfProduct getItem() {
        return item;
    }

    public void setItem(OrderSelfProduct item) {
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

    public List<OrderSelfButton> getOrderButtons() {
        return orderButtons;
    }

    public void setOrderButtons(List<OrderSelfButton> orderButtons) {
        this.orderButtons = orderButtons;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    /**
     * Declared static, so it can be built without an enclosing OrderSelfItem. show starts false
     * and images starts null until set.
     */
    public static class Image {
        private boolean show;
        private List<String> images;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
