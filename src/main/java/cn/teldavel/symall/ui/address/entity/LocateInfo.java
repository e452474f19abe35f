/*
 * Carries a locate result as four text properties (latitude, longitude, city and place name) with
 * no parsing or validation, so any of them may be null when unset.
 */
package cn.teldavel.symall.ui.address.entity;

/**
 * 定位结果: 经纬度、城市、位置名
 */
public class LocateInfo {

    /**
     * Coordinates stay strings, and callers parse them.
     */
    private String lat;
    private String lng;
    private String city;
    private String placeName;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
