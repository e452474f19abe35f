/*
 * Makes a CityInfo with the fixed pinyin 定位城市, so getSectionName returns the city name.
 */
package cn.teldavel.symall.ui.address.city.entity;

public class CityLocatedInfo extends CityInfo {
    public CityLocatedInfo(String name) {
        super(name, "定位城市", "", false);
    }
}
