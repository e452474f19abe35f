/*
 * Holds the four levels of a delivery address region: province, city, area and street. Each level
 * is an id string paired with a name string. Ids and names are set separately and nothing ties a
 * name to its id, so callers that replace a level must set both fields themselves. All fields
 * start as null.
 */
package cn.teldavel.symall.ui.mine.address.frg.entity;

public class ReceiverArea {
    /**
     * Ids are Strings here, unlike the long id in Area, so the two cannot be compared directly.
     */
    private String areaId;
    private String cityId;
    private String provinceId;
    private String streetId;
    private String areaName;
    private String cityName;
    private String provinceName;
    private String streetName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }
}
