/*
 * Holds a merchant's descriptive details: adress, delivery service and time text, a list of image
 * strings, an intro and a mobile number. All of them are stored as given, with no validation.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

import java.util.List;

public class MerchantInfo {
    private String adress;
    private String deliveryService;
    private String deliveryTime;
    /**
     * The getter returns this same list, so edits to it change this object. It is null until
     * setImages runs.
     */
    private List<String> images;
    private String intro;
    private String mobile;

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getDeliveryService() {
        return deliveryService;
    }

    public void setDeliveryService(String deliveryService) {
        this.deliveryService = deliveryService;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
