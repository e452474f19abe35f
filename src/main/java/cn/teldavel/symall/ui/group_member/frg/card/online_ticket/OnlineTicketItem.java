/*
 * Plain data holders for the online-ticket list. An OnlineTicketItem carries two month strings, a
 * list of ticket rows and a selection flag. Each row (OnlineTicketInfo) groups an amount block, a
 * "mid" label with image, a time label with image, and a Param. Param is the only Serializable
 * type here, and CardOnlineTicketDetailActivity reads it from its Intent, so Param is what moves
 * from a row to the detail screen. Every setter returns this so calls can be chained.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket;

import java.io.Serializable;
import java.util.List;

public class OnlineTicketItem {
    private String thisMonth;
    private String lastMonth;
    private List<OnlineTicketInfo> items;

    /**
     * Selection state kept next to the data; it stays false until setSelected(true) is called.
     */
    private boolean isSelected;

    public String getThisMonth() {
        return thisMonth;
    }

    public OnlineTicketItem setThisMonth(String thisMonth) {
        this.thisMonth = thisMonth;
        return this;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public OnlineTicketItem setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
        return this;
    }

    public List<OnlineTicketInfo> getItems() {
        return items;
    }

    public OnlineTicketItem setItems(List<OnlineTicketInfo> items) {
        this.items = items;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setter is named after the boolean property, not the field, so setSelected writes
     * isSelected and isSelected() reads it back.
     */
    public OnlineTicketItem setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    /**
     * One ticket row. Nothing here creates its four parts, so each of them is null until it is
     * set.
     */
    public static class OnlineTicketInfo {
        private Amount amount;
        private Mid mid;
        private Time time;
        private Param param;

        public Amount getAmount() {
            return amount;
        }

        public OnlineTicketInfo setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Mid getMid() {
            return mid;
        }

        public OnlineTicketInfo setMid(Mid mid) {
            this.mid = mid;
            return this;
        }

        public Time getTime() {
            return time;
        }

        public OnlineTicketInfo setTime(Time time) {
            this.time = time;
            return this;
        }

        public Param getParam() {
            return param;
        }

        public OnlineTicketInfo setParam(Param param) {
            this.param = param;
            return this;
        }
    }

    /**
     * Carried to the detail screen as an Intent extra under
     * CardOnlineTicketDetailActivity.param_data and read back with getSerializableExtra. Its four
     * strings are exactly the four arguments of the detail request. Every field added here must
     * itself be serializable, or writing it into the Intent fails with NotSerializableException.
     */
    public static class Param implements Serializable {
        private String deptId;

        private String deptName;

        private String saleId;

        /**
         * Kept as a string and passed unchanged to the detail request; it is never parsed here.
         */
        private String saleDate;

        public String getDeptId() {
            return deptId;
        }

        public Param setDeptId(String deptId) {
            this.deptId = deptId;
            return this;
        }

        public String getDeptName() {
            return deptName;
        }

        public Param setDeptName(String deptName) {
            this.deptName = deptName;
            return this;
        }

        public String getSaleId() {
            return saleId;
        }

        public Param setSaleId(String saleId) {
            this.saleId = saleId;
            return this;
        }

        public String getSaleDate() {
            return saleDate;
        }

        public Param setSaleDate(String saleDate) {
            this.saleDate = saleDate;
            return this;
        }
    }

    /**
     * Same shape as Mid (name plus image) but a separate type, so changing one leaves the other
     * alone. It is also a different type from OnlineTicketDetail.Time, which holds a value instead
     * of an image.
     */
    public static class Time {
        private String name;

        private String image;

        public String getName() {
            return name;
        }

        public Time setName(String name) {
            this.name = name;
            return this;
        }

        public String getImage() {
            return image;
        }

        public Time setImage(String image) {
            this.image = image;
            return this;
        }
    }

    public static class Mid {
        private String name;

        private String image;

        public String getName() {
            return name;
        }

        public Mid setName(String name) {
            this.name = name;
            return this;
        }

        public String getImage() {
            return image;
        }

        public Mid setImage(String image) {
            this.image = image;
            return this;
        }
    }

    /**
     * All three values are strings. rmb is a field separate from amount, and nothing in this class
     * converts or adds them.
     */
    public static class Amount {
        private String amount;

        private String name;

        private String rmb;

        public String getRmb() {
            return rmb;
        }

        public Amount setRmb(String rmb) {
            this.rmb = rmb;
            return this;
        }

        public String getAmount() {
            return amount;
        }

        public Amount setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public String getName() {
            return name;
        }

        public Amount setName(String name) {
            this.name = name;
            return this;
        }
    }
}
