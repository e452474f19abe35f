/*
 * One pickup store offered in ConfirmOrderPickUp: its id, name, address, a distance with its
 * display text, and a selected flag. Every setter returns this, so an entry can be built in one
 * chain.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.io.Serializable;

public class ConfirmOrderPickUpStore implements Serializable {
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;//Number	门店id
    private String name;//	Text	门店名称
    /**
     * The distance is text, not a number, so sorting or comparing stores by it needs parsing
     * outside this class.
     */
    private String distance;//	Text	距离
    private String address;//	Text	门店地址
    private String distanceDesc;//	Text	门店距离描述
    /**
     * Starts false. Nothing here keeps the flag exclusive across the stores in one list, so
     * selecting one store leaves the others' flags as they were.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public ConfirmOrderPickUpStore setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public ConfirmOrderPickUpStore setName(String name) {
        this.name = name;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public ConfirmOrderPickUpStore setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getDistance() {
        return distance;
    }

    public ConfirmOrderPickUpStore setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public ConfirmOrderPickUpStore setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public ConfirmOrderPickUpStore setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
