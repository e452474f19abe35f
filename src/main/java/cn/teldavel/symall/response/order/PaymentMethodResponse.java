/*
 * One payment option: plugin id and name, a logo reference, and whether it is the default choice.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PaymentMethodResponse implements Serializable {

	private static final long serialVersionUID = 5700335723657589560L;
	private String pluginId;
	private String pluginName;
	private String logo;
	/**
	 * Defaults to false when never set.
	 */
	private boolean isDefault;

	public String getPluginId() {
		return pluginId;
	}

	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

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

	/**
	 * Named getIsDefault rather than isIsDefault, so bean introspection sees a property called
	 * isDefault.
	 */
	public boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

}
