/*
 * Describes one payment option and its sub-channels, as listed and selected by
 * PaymentPluginAdapter. It implements Serializable, so it can be written with Java serialization,
 * and IPickerViewData, whose getPickerViewText returns pluginName so a picker lists the option by
 * name. Most setters return this so calls can be chained.
 */
package cn.teldavel.symall.ui.pay.channel.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class PaymentPlugin implements Serializable, IPickerViewData {
    private String pluginId;
    private String pluginName;
    private String logo;
    private String desc;
    private String buttonWord;
    /**
     * Set by the adapter on exactly one plugin in the list after a selection; drives the row's
     * choice icon.
     */
    private boolean selected;
    private boolean gray;
    /**
     * When true, the adapter shows a set-password prompt instead of letting a sub-channel be
     * chosen.
     */
    private boolean needSetPwd;
    private String memo;
    private boolean isDefault;
    /**
     * The plugin's sub-channels; the adapter rewrites their selected flags in place and stores the
     * list back through setItems.
     */
    private List<SubPaymentChannel> items;
    /**
     * Whether the full item list is shown; when false and there are more than three items, only
     * the first three are displayed.
     */
    private boolean isOpen;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public PaymentPlugin setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public PaymentPlugin setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isGray() {
        return gray;
    }

    public PaymentPlugin setGray(boolean gray) {
        this.gray = gray;
        return this;
    }

    public boolean isNeedSetPwd() {
        return needSetPwd;
    }

    public PaymentPlugin setNeedSetPwd(boolean needSetPwd) {
        this.needSetPwd = needSetPwd;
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

    public List<SubPaymentChannel> getItems() {
        return items;
    }

    public PaymentPlugin setItems(List<SubPaymentChannel> items) {
        this.items = items;
        return this;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public PaymentPlugin setOpen(boolean open) {
        isOpen = open;
        return this;
    }

    /**
     * The text a picker shows for this option; null when pluginName is unset.
     */
    @Override
    public String getPickerViewText() {
        return pluginName;
    }

    /**
     * One sub-channel under a plugin. selected marks the chosen channel and gray disables the row
     * so clicks on it are ignored. It is Serializable as well, since a plugin's items must be
     * serializable for the plugin to be serialized.
     */
    public static class SubPaymentChannel implements Serializable {
        private String assetName;
        private String assetType;
        private String assetNo;
        private boolean selected;
        private boolean gray;

        public String getAssetName() {
            return assetName;
        }

        public SubPaymentChannel setAssetName(String assetName) {
            this.assetName = assetName;
            return this;
        }

        public String getAssetType() {
            return assetType;
        }

        public SubPaymentChannel setAssetType(String assetType) {
            this.assetType = assetType;
            return this;
        }

        public String getAssetNo() {
            return assetNo;
        }

        public SubPaymentChannel setAssetNo(String assetNo) {
            this.assetNo = assetNo;
            return this;
        }

        public boolean isSelected() {
            return selected;
        }

        public SubPaymentChannel setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public boolean isGray() {
            return gray;
        }

        public SubPaymentChannel setGray(boolean gray) {
            this.gray = gray;
            return this;
        }
    }
}
