/*
 * Holds one nearby place offered when adding an address: its name and address text, city, district
 * with its id, and coordinates, all as strings with no checks. Unlike NearbyAddress and
 * SearchAddress, it carries no store data, so picking one of these yields no supermarket or
 * takeout store.
 */
package cn.teldavel.symall.ui.address.entity;

/**
 * 新增地址时列出的附近位置
 */
public class NearByAddAddress {

    private String placeName;
    private String address;
    private String city;
    private String district;
    /**
     * The district id is kept as text, not as a number.
     */
    private String districtId;
    private String lat;
    private String lng;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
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
}
