/*
 * One payment method offered on the confirmation screen, with id, name, logo URL, description,
 * memo and a default flag. PluginAdapter uses the logo, the name and the default flag. Setters
 * return this so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

public class PaymentPlugin {
    /**
     * 支付插件ID
     */
    private String pluginId;
    /**
     * 支付插件名称
     */
    private String pluginName;
    /**
     * Logo
     */
    private String logo;
    /**
     * 描述
     */
    private String desc;
    /**
     * 备注
     */
    private String memo;
    /**
     * PluginAdapter checks a row's box from this flag. By JavaBean naming, isDefault() and
     * setDefault() describe a property called "default".
     */
    private boolean isDefault;

    public String getPluginId() {
        return pluginId;
    }

    public PaymentPlugin setPluginId(String pluginId) {
        this.pluginId = pluginId;
        return this;
    }

    public String getPluginName() {
        return pluginName;
    }

    public PaymentPlugin setPluginName(String pluginName) {
        this.pluginName = pluginName;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public PaymentPlugin setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public PaymentPlugin setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getMemo() {
        return memo;
    }

    public PaymentPlugin setMemo(String memo) {
        this.memo = memo;
        return this;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public PaymentPlugin setDefault(boolean aDefault) {
        isDefault = aDefault;
        return this;
    }
}
