/*
 * Data holder for an order's tracking page: the order identity and carrier fields, a list of
 * tracking log entries, and an optional LocalLogistic with map positions. Every setter returns the
 * object itself, so values can be chained, as in new OrderLogistics().setSn(sn).setStatus(status).
 * The two nested classes follow the same pattern, and none of the classes checks or converts its
 * values.
 */
package cn.teldavel.symall.ui.order.logistics;

import java.util.List;

public class OrderLogistics {

    /**
     * Kept apart from isShowLocal; nothing here ties the two, so local may be null whatever the
     * flag says.
     */
    private LocalLogistic local;
    private String name;
    private String code;
    private boolean isShowLocal;
    private String sn;
    /**
     * A primitive long, so an order with no id set reads as 0, unlike the String fields, which
     * read as null.
     */
    private long orderId;
    private String status;
    private String statusName;
    private String phone;
    /**
     * null until set; callers iterating it need to allow for that as well as for an empty list.
     */
    private List<LogisticsItem> orderLogisticsLogs;

    public OrderLogistics() {
    }

    public String getCode() {
        return code;
    }

    public OrderLogistics setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderLogistics setName(String name) {
        this.name = name;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public OrderLogistics setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public OrderLogistics setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getStatusName() {
        return statusName;
    }

    public OrderLogistics setStatusName(String statusName) {
        this.statusName = statusName;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public OrderLogistics setPhone(String phone) {
        this.phone = phone;
        return this;
    }


    public boolean isShowLocal() {
        return isShowLocal;
    }

    /**
     * The field is isShowLocal but the setter is setShowLocal and the getter isShowLocal(), the
     * usual boolean accessor naming.
     */
    public OrderLogistics setShowLocal(boolean showLocal) {
        isShowLocal = showLocal;
        return this;
    }

    public long getOrderId() {
        return orderId;
    }

    public OrderLogistics setOrderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public LocalLogistic getLocal() {
        return local;
    }

    public OrderLogistics setLocal(LocalLogistic local) {
        this.local = local;
        return this;
    }

    public List<LogisticsItem> getOrderLogisticsLogs() {
        return orderLogisticsLogs;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public OrderLogistics setOrderLogisticsLogs(List<LogisticsItem> orderLogisticsLogs) {
        this.orderLogisticsLogs = orderLogisticsLogs;
        return this;
    }


    /**
     * One tracking log entry holding two strings, time and context, with the same chaining
     * setters.
     */
    public static class LogisticsItem {
        private String time;
        private String context;

        public LogisticsItem() {
        }

        public String getTime() {
            return time;
        }

        public LogisticsItem setTime(String time) {
            this.time = time;
            return this;
        }

        public String getContext() {
            return context;
        }

        public LogisticsItem setContext(String context) {
            this.context = context;
            return this;
        }
    }

    /**
     * Map data for local delivery: three places, courier, store and home, each with its own
     * longitude and latitude strings and a show flag, plus a separate lng and lat pair and the
     * courier's name and phone number.
     */
    public static class LocalLogistic {
        /**
         * Coordinates are kept as strings, so any map code must parse them; an unset one is null
         * rather than 0.
         */
        private String courierLng;
        private String courierLat;
        private String courierDesc;
        /**
         * Each show flag stays false until set, independently of whether that place's coordinates
         * are set.
         */
        private boolean isShowCourier;
        private String lng;
        private String lat;
        private String courierName;
        private String storeLng;
        private String storeLat;
        private boolean isShowStore;
        private String phoneNum;
        private String homeLng;
        private String homeLat;
        private String homeDesc;
        private boolean isShowHome;

        public LocalLogistic() {
        }

        public String getCourierName() {
            return courierName;
        }

        public LocalLogistic setCourierName(String courierName) {
            this.courierName = courierName;
            return this;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public LocalLogistic setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public String getLng() {
            return lng;
        }

        public LocalLogistic setLng(String lng) {
            this.lng = lng;
            return this;
        }

        public String getLat() {
            return lat;
        }

        public LocalLogistic setLat(String lat) {
            this.lat = lat;
            return this;
        }

        public boolean isShowCourier() {
            return isShowCourier;
        }

        /**
         * Like the outer class, each setter returns this so several fields can be set in one
         * chained expression.
         */
        public LocalLogistic setShowCourier(boolean showCourier) {
            isShowCourier = showCourier;
            return this;
        }

        public String getCourierLng() {
            return courierLng;
        }

        public LocalLogistic setCourierLng(String courierLng) {
            this.courierLng = courierLng;
            return this;
        }

        public String getCourierLat() {
            return courierLat;
        }

        public LocalLogistic setCourierLat(String courierLat) {
            this.courierLat = courierLat;
            return this;
        }

        public String getCourierDesc() {
            return courierDesc;
        }

        public LocalLogistic setCourierDesc(String courierDesc) {
            this.courierDesc = courierDesc;
            return this;
        }

        public boolean isShowStore() {
            return isShowStore;
        }

        public LocalLogistic setShowStore(boolean showStore) {
            isShowStore = showStore;
            return this;
        }

        public String getStoreLng() {
            return storeLng;
        }

        public LocalLogistic setStoreLng(String storeLng) {
            this.storeLng = storeLng;
            return this;
        }

        public String getStoreLat() {
            return storeLat;
        }

        public LocalLogistic setStoreLat(String storeLat) {
            this.storeLat = storeLat;
            return this;
        }

        public boolean isShowHome() {
            return isShowHome;
        }

        /**
         * setShowHome writes isShowHome; the three show setters all drop the "is" prefix in the
         * same way.
         */
        public LocalLogistic setShowHome(boolean showHome) {
            isShowHome = showHome;
            return this;
        }

        public String getHomeLng() {
            return homeLng;
        }

        public LocalLogistic setHomeLng(String homeLng) {
            this.homeLng = homeLng;
            return this;
        }

        public String getHomeLat() {
            return homeLat;
        }

        public LocalLogistic setHomeLat(String homeLat) {
            this.homeLat = homeLat;
            return this;
        }

        public String getHomeDesc() {
            return homeDesc;
        }

        /**
         * Home and courier each carry a description string next to their coordinates; the store
         * point has only coordinates and a flag.
         */
        public LocalLogistic setHomeDesc(String homeDesc) {
            this.homeDesc = homeDesc;
            return this;
        }
    }

}
