/*
 * Serializable holder for a pick-up time choice: a name, a date-time value, the string shown to
 * the user, two flags, and the list of selectable dates, each carrying its own time slots. Every
 * setter returns this, so calls can be chained.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity;

import java.io.Serializable;
import java.util.List;

public class PickUpTime implements Serializable{

    private String name;
    private String dateTime;
    private String showDateTime;
    /**
     * Boxed Boolean, so unlike show it is null until set.
     */
    private Boolean order;

    private boolean show;   // 是否显示

    /**
     * Entries are PickUpTimeDate objects whose selected flags drive the date list.
     */
    private List<PickUpTimeDate> timeDates;

    public String getName() {
        return name;
    }

    public PickUpTime setName(String name) {
        this.name = name;
        return this;
    }

    public String getDateTime() {
        return dateTime;
    }

    public PickUpTime setDateTime(String dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public String getShowDateTime() {
        return showDateTime;
    }

    public PickUpTime setShowDateTime(String showDateTime) {
        this.showDateTime = showDateTime;
        return this;
    }

    public Boolean getOrder() {
        return order;
    }

    public PickUpTime setOrder(Boolean order) {
        this.order = order;
        return this;
    }

    public List<PickUpTimeDate> getTimeDates() {
        return timeDates;
    }

    public PickUpTime setTimeDates(List<PickUpTimeDate> timeDates) {
        this.timeDates = timeDates;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public PickUpTime setShow(boolean show) {
        this.show = show;
        return this;
    }
}
