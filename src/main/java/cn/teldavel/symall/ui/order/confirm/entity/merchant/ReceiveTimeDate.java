/*
 * One selectable delivery date, with its display text, today and selected flags, and the time
 * items under it. Unlike most classes in this package its setters return void, so they cannot be
 * chained, and both flags start false.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

import java.io.Serializable;
import java.util.List;

public class ReceiveTimeDate implements Serializable {

    private String chinaDate;  //日期
    private boolean isToday;  //是否是今天
    private boolean isSelected; //是否选中
    /**
     * Nothing here makes sure that only one date in a list is selected, so the caller that toggles
     * isSelected must clear the others itself.
     */
    private List<ReceiveTimeDateSub> timeDateItems;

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

    public List<ReceiveTimeDateSub> getTimeDateItems() {
        return timeDateItems;
    }

    public void setTimeDateItems(List<ReceiveTimeDateSub> timeDateItems) {
        this.timeDateItems = timeDateItems;
    }
}
