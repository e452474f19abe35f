/*
 * Makes a CityInfo whose pinyin is the fixed label 历史访问, so getSection returns that label.
 */
package cn.teldavel.symall.ui.address.city.entity;

public class CityHistoryInfo extends CityInfo {
    public static final String HISTORY_AREA = "历史访问";

    public CityHistoryInfo(String historyCity) {
        super(historyCity, HISTORY_AREA, "", false);
    }

}
