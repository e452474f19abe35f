/*
 * Holds one city row and derives its list section from pinyin, with group names and codes for the
 * special top groups. The special entries from the subclasses put a Chinese label into pinyin
 * instead of real pinyin, which is how getSection and getSectionName tell them apart from ordinary
 * cities. _id, lat and lng are not in the constructor and are filled in by setters after a row is
 * read.
 */
package cn.teldavel.symall.ui.address.city.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * 城市信息
 */
public class CityInfo implements Serializable {

    //城市分组
    public static final String cityCurrent = "当前";
    public static final String cityHistory = "历史";
    public static final String cityHot = "热门";
    public static final String cityLocate = "定位";
    /**
     * Integer codes for the four special groups, numbered 0 to 3 in display order.
     */
    public static final int CITY_CURRENT = 0;
    public static final int CITY_LOCATE = 1;
    public static final int CITY_HISTORY = 2;
    public static final int CITY_HOT = 3;

    private int _id;

    private String name;

    private String pinyin;

    private String firstPinyin;

    /**
     * Boxed Boolean, so unlike a primitive it can hold null when null is passed to the constructor
     * or setHot.
     */
    private Boolean isHot;

    private String lng;

    private String lat;

    public CityInfo(String name, String pinyin, String firstPinyin, Boolean isHot) {
        this.name = name;
        this.pinyin = pinyin;
        this.firstPinyin = firstPinyin;
        this.isHot = isHot;
    }

    /**
     * "beijing" gives "B"; a label such as "热门城市" is returned whole; an empty pinyin or one
     * starting with a digit gives "#".
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String name = pinyin.substring(0, 1);
        // A new Pattern is compiled on each call; it tests a single ASCII letter.
        if (Pattern.compile("[a-zA-Z]").matcher(name).matches()) {
            return name.toUpperCase();
        } else if (TextUtils.equals(name, "定")
                || TextUtils.equals(name, "热")
                || TextUtils.equals(name, "历")) {
            return pinyin;
        }
        return "#";
    }

    /**
     * Same as getSection for ordinary cities, but for the special labels it returns the city name,
     * for example CityHotInfo("上海") gives "上海".
     */
    public String getSectionName() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String name = pinyin.substring(0, 1);
        if (Pattern.compile("[a-zA-Z]").matcher(name).matches()) {
            return name.toUpperCase();
        } else if (pinyin.startsWith("定") || pinyin.startsWith("热") || pinyin.startsWith("历")) {
            return this.name;
        }
        return "#";
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }


    public Boolean getHot() {
        return isHot;
    }

    public void setHot(Boolean hot) {
        isHot = hot;
    }

    public String getFirstPinyin() {
        return firstPinyin;
    }

    public void setFirstPinyin(String firstPinyin) {
        this.firstPinyin = firstPinyin;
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
