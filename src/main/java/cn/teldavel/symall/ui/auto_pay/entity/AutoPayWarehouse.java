/*
 * Describes one self-checkout store: mid, name, address and a distance text, all strings stored as
 * given. distanceDesc is display text rather than a number, so ordering stores by distance needs
 * parsing.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.io.Serializable;

/**
 * 自助购门店
 */
public class AutoPayWarehouse implements Serializable {

    private String mid;
    private String name;
    private String address;
    private String distanceDesc;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }
}
