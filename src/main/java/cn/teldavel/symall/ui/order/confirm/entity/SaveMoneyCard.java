/*
 * Describes a savings-card offer on the order-confirmation page: a show flag, a title and a list
 * of card products, each carrying its own list of benefit entries. All three classes are plain
 * beans whose setters return this, so an offer can be built in one chained expression. Their
 * Boolean fields use the wrapper type, so they stay null rather than false until set.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

/**
 *  省钱卡信息
 */
public class SaveMoneyCard {
    private Boolean showSavCard;//是否显示省钱卡
    private String savCardTitle;//省钱卡标题
    private List<SaveMoneyCardProduct> savCardProduct;

    public Boolean getShowSavCard() {
        return showSavCard;
    }
    public SaveMoneyCard setShowSavCard(Boolean showSavCard) {
        this.showSavCard = showSavCard;  return this;
    }
    public String getSavCardTitle() {
        return savCardTitle;
    }
    public SaveMoneyCard setSavCardTitle(String savCardTitle) {
        this.savCardTitle = savCardTitle; return this;
    }
    public List<SaveMoneyCardProduct> getSavCardProduct() {
        return savCardProduct;
    }
    public SaveMoneyCard setSavCardProduct(List<SaveMoneyCardProduct> savCardProduct) {
        this.savCardProduct = savCardProduct; return this;
    }

    /**
     * Being a static nested class, it can be created without a SaveMoneyCard. Inside this file the
     * name Cost resolves to the nested SaveMoneyCard.Cost, not to a Cost type elsewhere in the
     * package.
     */
    public static class SaveMoneyCardProduct {
        private long id;//商品Id
        private String name;
        private List<Cost> costs;//各种包含的权益
        private String desc;
        /**
         * getCheck returns null when this was never set, so unboxing the result straight into a
         * boolean throws NullPointerException.
         */
        private Boolean isCheck;//是否选中
        private String price;//商品的价格

        public long getId() {
            return id;
        }
        public SaveMoneyCardProduct setId(long id) {
            this.id = id; return this;
        }
        public String getName() {
            return name;
        }
        public SaveMoneyCardProduct setName(String name) {
            this.name = name; return this;
        }
        public List<Cost> getCosts() {
            return costs;
        }
        public SaveMoneyCardProduct setCosts(List<Cost> costs) {
            this.costs = costs; return this;
        }
        public String getDesc() {
            return desc;
        }
        public SaveMoneyCardProduct setDesc(String desc) {
            this.desc = desc; return this;
        }
        public Boolean getCheck() {
            return isCheck;
        }
        public SaveMoneyCardProduct setCheck(Boolean check) {
            isCheck = check;return this;
        }
        public String getPrice() { return price; }
        public SaveMoneyCardProduct setPrice(String price) {
            this.price = price;
            return this;
        }
    }
    /**
     * One benefit line: a label plus a red flag, which may be null since it is a Boolean.
     */
    public static class Cost {
        private String name;
        private Boolean red;

        public String getName() {
            return name;
        }
        public Cost setName(String name) {
            this.name = name;return this;
        }
        public Boolean getRed() {
            return red;
        }
        public Cost setRed(Boolean red) {
            this.red = red;return this;
        }
    }
}
