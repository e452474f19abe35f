/*
 * Holds a coupon category in the coupon center: code, name and two image strings, one per
 * selection state; Serializable for Bundle or Intent use.
 */
package cn.teldavel.symall.ui.home.ticket.center.entity;

import java.io.Serializable;

/**
 * 领券中心的优惠券分类
 */
public class CouponCategory implements Serializable {

    private String code;
    private String name;
    /**
     * This class keeps no selected flag, so the caller decides which of the two images to show.
     */
    private String selectImage;
    private String notSelectImage;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelectImage() {
        return selectImage;
    }

    public void setSelectImage(String selectImage) {
        this.selectImage = selectImage;
    }

    public String getNotSelectImage() {
        return notSelectImage;
    }

    public void setNotSelectImage(String notSelectImage) {
        this.notSelectImage = notSelectImage;
    }
}
