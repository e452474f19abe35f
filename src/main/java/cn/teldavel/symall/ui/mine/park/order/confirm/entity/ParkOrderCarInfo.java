/*
 * Holds the text for one car's parking session: address, car number, cost, duration and entry
 * time. All five are plain strings, so cost and duration carry no numeric type or unit and are
 * stored exactly as set, null included.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.entity;

public class ParkOrderCarInfo {
    private String address;
    private String carNo;
    private String cost;
    private String duration;
    private String inTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }
}
