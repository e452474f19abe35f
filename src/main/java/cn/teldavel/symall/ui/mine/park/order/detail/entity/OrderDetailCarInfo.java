/*
 * Plain mutable holder for three strings, carNo, intime and parkName, read and written only
 * through its getters and setters.
 */
package cn.teldavel.symall.ui.mine.park.order.detail.entity;

public class OrderDetailCarInfo {

    private String carNo;

    /**
     * Kept as the string it was set with; nothing here parses it as a time.
     */
    private String intime;

    private String parkName;

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }
}
