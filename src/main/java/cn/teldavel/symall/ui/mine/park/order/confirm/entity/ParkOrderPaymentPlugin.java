/*
 * Holds one payment option: its name, logo string, id and whether it is the default.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.entity;

public class ParkOrderPaymentPlugin {
    private String pluginName;
    private String logo;
    private String pluginId;
    /**
     * The field is isDefault but the accessors are isDefault() and setDefault(), so java.beans
     * introspection reports the property as default, not isDefault.
     */
    private boolean isDefault;

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
