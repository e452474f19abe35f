/*
 * Holds the activity description block: a flag for whether to show it and the list of text lines.
 * Setters return this so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

import java.util.List;

public class ActivityDesc {
    /**
     * 是否显示活动说明
     */
    private boolean show;
    /**
     * Lines in display order, each with its own red flag.
     */
    private List<ActivityDescItem> desc;

    public List<ActivityDescItem> getDesc() {
        return desc;
    }

    public ActivityDesc setDesc(List<ActivityDescItem> desc) {
        this.desc = desc;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ActivityDesc setShow(boolean show) {
        this.show = show;
        return this;
    }
}
