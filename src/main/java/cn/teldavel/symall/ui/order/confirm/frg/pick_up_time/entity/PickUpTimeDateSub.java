/*
 * Holds one pick-up time slot with the same six fields as ReceiveTimeDateSub: a name, a raw
 * dateTime, a showDateTime text, a time, a delivery cost text and a selected flag. The two classes
 * share no supertype, so values must be copied field by field to move between them.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity;

public class PickUpTimeDateSub {
    /**
     * False until set; nothing here deselects other slots.
     */
    private boolean selected;
    private String dateTime;
    private String deliveryCost;
    private String name;
    private String showDateTime;
    private String time;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowDateTime() {
        return showDateTime;
    }

    public void setShowDateTime(String showDateTime) {
        this.showDateTime = showDateTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
