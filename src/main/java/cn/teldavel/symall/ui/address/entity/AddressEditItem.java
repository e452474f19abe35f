/*
 * Stored delivery address as returned for editing: id, recipient, the address split into province,
 * city, district, street, place name and house number, plus label, coordinates and a default flag,
 * all as bean properties.
 */
package cn.teldavel.symall.ui.address.entity;

import java.io.Serializable;

/**
 * 编辑地址时取回的收货地址
 */
public class AddressEditItem implements Serializable {

    /**
     * With no serialVersionUID declared, Java derives one from the class structure, so changing
     * the fields changes it and older serialized copies can no longer be read.
     */
    private long id;
    private String consignee;
    private String mobile;
    private String province;
    private String city;
    private String district;
    /**
     * street is what the address form sends as address; the form never reads province or district.
     */
    private String street;
    private String placeName;
    private String houseNumber;
    private String label;
    /**
     * Coordinates are strings and are passed through unparsed to save as lat and lng.
     */
    private String lat;
    private String lng;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean isDefault;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
