/*
 * One labelled amount row, such as a subtotal, holding its label, its value text and whether it
 * shows in red. Setters return this, so a row can be built in one chain.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

/**
 *  商品的金额小计
 */
public class MerchantAmount {
    private String name;// 小计、推荐人优惠金额
    private String value;//值
    private boolean red;//是否用红色显示

    public String getName() {
        return name;
    }
    public MerchantAmount setName(String name) {
        this.name = name;return this;
    }
    public String getValue() {
        return value;
    }
    public MerchantAmount setValue(String value) {
        this.value = value; return this;
    }
    public boolean isRed() {
        return red;
    }
    public MerchantAmount setRed(boolean red) {
        this.red = red; return this;
    }
}
