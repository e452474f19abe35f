/*
 * Holds a promotion detail: a name, a time string, and two lists of text lines for items and
 * rules. Both lists are null until set and are returned as stored, so changes made through a
 * returned list show up in this object.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 促销详情: 名称、时间、明细与规则
 */
public class PromotionDetail implements Serializable {

    private String name;
    private String time;
    private List<String> items;
    private List<String> rules;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }
}
