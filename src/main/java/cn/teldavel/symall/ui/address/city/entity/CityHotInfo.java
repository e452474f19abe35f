/*
 * Makes a CityInfo with the fixed pinyin 热门城市, empty first pinyin and isHot false.
 */
package cn.teldavel.symall.ui.address.city.entity;

public class CityHotInfo extends CityInfo {
    public CityHotInfo(String name) {
        super(name, "热门城市", "", false);
    }
}
