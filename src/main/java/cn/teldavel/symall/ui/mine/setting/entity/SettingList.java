/*
 * Wraps a single list of SettingItem entries, stored by reference and null until setItems is
 * called.
 */
package cn.teldavel.symall.ui.mine.setting.entity;

import java.util.List;

public class SettingList {
    private List<SettingItem> items;

    public List<SettingItem> getItems() {
        return items;
    }

    public void setItems(List<SettingItem> items) {
        this.items = items;
    }
}
