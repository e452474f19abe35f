/*
 * Holds one car's data as mutable fields with plain accessors: park id, plate, status text,
 * description items, and the wording and gray flag of its action button.
 */
package cn.teldavel.symall.ui.mine.park.entity;

import java.util.List;

/**
 * 车辆类
 */
public class ParkCar {

    private long parkId;

    private String carNo;//车牌

    private String carStatus;//车辆状态

    private List<ParkCarDesc> items;//车辆描述

    /**
     * Boxed Boolean, unlike parkId, so it is null until set and needs a null check before
     * unboxing.
     */
    private Boolean isGrayButton;//是否灰色按钮

    private String buttonWord;//按钮字样

    public long getParkId() {
        return parkId;
    }

    public void setParkId(long parkId) {
        this.parkId = parkId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public List<ParkCarDesc> getItems() {
        return items;
    }

    public void setItems(List<ParkCarDesc> items) {
        this.items = items;
    }

    /**
     * The getter and setter drop the field's "is" prefix.
     */
    public Boolean getGrayButton() {
        return isGrayButton;
    }

    public void setGrayButton(Boolean grayButton) {
        isGrayButton = grayButton;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public void setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
    }

}
