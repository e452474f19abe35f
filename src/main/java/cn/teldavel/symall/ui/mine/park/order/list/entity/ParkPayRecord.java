/*
 * Holds one record: car number, string id, status name and a list of ParkPayRecordDesc lines.
 */
package cn.teldavel.symall.ui.mine.park.order.list.entity;

import java.util.List;

public class ParkPayRecord {
    private String carNo;
    private String id;
    /**
     * Null until setItems runs, so readers must handle a missing list as well as an empty one.
     */
    private List<ParkPayRecordDesc> items;
    private String orderStatusName;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ParkPayRecordDesc> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setItems(List<ParkPayRecordDesc> items) {
        this.items = items;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }
}
