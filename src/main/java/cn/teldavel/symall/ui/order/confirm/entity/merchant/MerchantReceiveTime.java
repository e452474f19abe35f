/*
 * Holds a merchant's delivery-time section: a title, the chosen date-time in raw and display form,
 * a reservation flag, the list of selectable dates and a show flag. dateTime and showDateTime are
 * set separately, so nothing here keeps the display text in step with the raw value.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * 商家的送达时间
 */
public class MerchantReceiveTime implements Serializable {
    private String name; //标题描述
    private String dateTime;//日期
    private String showDateTime;//日期显示的字段
    /**
     * A Boolean, so getOrder returns null until set, and unboxing it straight into a boolean would
     * throw NullPointerException.
     */
    private  Boolean order;//是否是预约单
    private List<ReceiveTimeDate> timeDates;//送达时间的列表
    private boolean show;//是否进行显示

    public String getName() {
        return name;
    }
    public MerchantReceiveTime setName(String name) {
        this.name = name; return this;
    }
    public String getDateTime() {
        return dateTime;
    }
    public MerchantReceiveTime setDateTime(String dateTime) {
        this.dateTime = dateTime;return this;
    }
    public String getShowDateTime() {
        return showDateTime;
    }
    public MerchantReceiveTime setShowDateTime(String showDateTime) {
        this.showDateTime = showDateTime;return this;
    }
    public Boolean getOrder() {
        return order;
    }
    public MerchantReceiveTime setOrder(Boolean order) {
        this.order = order; return this;
    }
    public List<ReceiveTimeDate> getTimeDates() {
        return timeDates;
    }
    public MerchantReceiveTime setTimeDates(List<ReceiveTimeDate> timeDates) {
        this.timeDates = timeDates;return this;
    }
    public boolean isShow() {
        return show;
    }
    public MerchantReceiveTime setShow(boolean show) {
        this.show = show; return this;
    }
}
