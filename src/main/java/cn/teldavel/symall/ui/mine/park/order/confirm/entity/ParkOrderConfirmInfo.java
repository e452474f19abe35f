/*
 * Serializable aggregate that the presenter parses from the response's "item" entry and passes to
 * the view. It holds the park id and car info, plus lists of pay items, intro strings, coupons,
 * payment plugins and instruction hints. Pay items and intro strings are the element types that
 * PayItemAdapter and IntroAdapter bind. No field is initialised, so any list absent from the
 * parsed data stays null, and callers must check before iterating.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.entity;

import java.io.Serializable;
import java.util.List;

public class ParkOrderConfirmInfo implements Serializable {
    /**
     * Two hint type tags. InstructionHint itself carries only a name and a value.
     */
    public static final String HINT_TYPE_TXT = "txt";
    public static final String HINT_TYPE_IMG = "img";
    private long parkId;
    private ParkOrderCarInfo carInfo;
    private List<ParkOrderPayItem> payItems;        //支付项列表
    private List<String> intro;                     //停车介绍
    private List<ParkOrderCarCoupon> coupons;       // 优惠/代金券
    private List<ParkOrderPaymentPlugin> paymentPlugins;   // 支付方式
    private List<InstructionHint> hints;             //说明提示信息。

    public long getParkId() {
        return parkId;
    }

    public void setParkId(long parkId) {
        this.parkId = parkId;
    }

    public ParkOrderCarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(ParkOrderCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public List<ParkOrderPayItem> getPayItems() {
        return payItems;
    }

    public void setPayItems(List<ParkOrderPayItem> payItems) {
        this.payItems = payItems;
    }

    public List<String> getIntro() {
        return intro;
    }

    public void setIntro(List<String> intro) {
        this.intro = intro;
    }

    public List<ParkOrderCarCoupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<ParkOrderCarCoupon> coupons) {
        this.coupons = coupons;
    }

    public List<ParkOrderPaymentPlugin> getPaymentPlugins() {
        return paymentPlugins;
    }

    public void setPaymentPlugins(List<ParkOrderPaymentPlugin> paymentPlugins) {
        this.paymentPlugins = paymentPlugins;
    }

    public List<InstructionHint> getHints() {
        return hints;
    }

    /**
     * Unlike the other setters of this class, this one returns the instance so it can be chained.
     */
    public ParkOrderConfirmInfo setHints(List<InstructionHint> hints) {
        this.hints = hints;
        return this;
    }

    /**
     * A name and value pair for one hint line. It is static and Serializable, so it can be parsed
     * and serialised without an outer ParkOrderConfirmInfo instance.
     */
    public static class InstructionHint implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public InstructionHint setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public InstructionHint setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
