/*
 * Serializable entity for one selectable date: its display text, a today flag, the selected flag
 * read by PickUpDateAdapter, and the time slots offered on that date. Its setters return void, so
 * they cannot be chained like those of PickUpTime.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity;

import java.io.Serializable;
import java.util.List;

public class PickUpTimeDate implements Serializable {

    private String chinaDate;
    private boolean isToday;

    // 是否被选择
    private boolean isSelected;

    private List<PickUpTimeDateSub> timeDateItems;

    public String getChinaDate() {
        return chinaDate;
    }

    public void setChinaDate(String chinaDate) {
        this.chinaDate = chinaDate;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<PickUpTimeDateSub> getTimeDateItems() {
        return timeDateItems;
    }

    public void setTimeDateItems(List<PickUpTimeDateSub> timeDateItems) {
        this.timeDateItems = timeDateItems;
    }
}
