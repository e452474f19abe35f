/*
 * Holds one exchange product's details, parsed from the product-detail response for the exchange
 * screen. Point values, quantities and stock are kept as strings, rules and intros are lists of
 * text lines, and a flag tells whether the exchange button is grayed. Plain getters and setters
 * expose each field; the setters for rules, intros and stock return this so calls can chain.
 */
package cn.teldavel.symall.ui.group_member.exchange_product;

import java.util.List;

public class ExchangeProductDetail {

    private int id;
    private String image;
    private String name;
    private String integralValue;   //	积分值
    private String integralName;	//积分名
    private String receiveQuantity; //	领取数量
    private List<String> rules; //	积分规则字符串集合
    private List<String> intros;    //	商品介绍字符串集合
    private boolean isGrayButton;   //是否置灰兑换按钮
    /**
     * Stock count kept as text like the other quantities; no numeric check is made here.
     */
    private String stockQuantity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(String integralValue) {
        this.integralValue = integralValue;
    }

    public String getIntegralName() {
        return integralName;
    }

    public void setIntegralName(String integralName) {
        this.integralName = integralName;
    }

    public String getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(String receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    public List<String> getRules() {
        return rules;
    }

    public ExchangeProductDetail setRules(List<String> rules) {
        this.rules = rules;
        return this;
    }

    public List<String> getIntros() {
        return intros;
    }

    public ExchangeProductDetail setIntros(List<String> intros) {
        this.intros = intros;
        return this;
    }

    /**
     * Following JavaBeans naming, these boolean accessors describe a property called grayButton,
     * not isGrayButton.
     */
    public boolean isGrayButton() {
        return isGrayButton;
    }

    public void setGrayButton(boolean grayButton) {
        isGrayButton = grayButton;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public ExchangeProductDetail setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
        return this;
    }
}
