/*
 * Bundles one chosen location (its coordinates, city fields, area id and place text) with the
 * store objects picked for it, as a mutable bean read and written only through its accessors.
 * Nothing here derives one field from another, so callers must keep the coordinates, place name
 * and stores consistent whenever they change any of them. Because the class is Serializable,
 * serializing an instance succeeds only if StoreItem, StoreSuperMarket and StoreTakeOut are
 * serializable too, or those fields are null.
 */
package cn.teldavel.symall.ui.address.entity;

import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import java.io.Serializable;

/**
 * 当前选中的地址: 定位或手选的位置, 以及由它定下的超市门店与外卖门店
 */
public class ChooseAddress implements Serializable {

    /**
     * Coordinates are kept as text, so any numeric use needs the caller to parse them.
     */
    private String lat;
    private String lng;
    private String city;
    private String realCity;
    /**
     * As a primitive this reads 0 until set, so 0 cannot be told apart from an area id that was
     * never set.
     */
    private int areaId;
    private String placeName;
    private String address;
    /**
     * False by default, so a fresh instance reports a failed locate until setLocateSuccess(true)
     * is called.
     */
    private boolean locateSuccess;
    private StoreItem storeItem;
    private StoreSuperMarket storeSuperMarket;
    private StoreTakeOut storeTakeOut;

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

    public String getRealCity() {
        return realCity;
    }

    public void setRealCity(String realCity) {
        this.realCity = realCity;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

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

    public boolean isLocateSuccess() {
        return locateSuccess;
    }

    public void setLocateSuccess(boolean locateSuccess) {
        this.locateSuccess = locateSuccess;
    }

    public StoreItem getStoreItem() {
        return storeItem;
    }

    public void setStoreItem(StoreItem storeItem) {
        this.storeItem = storeItem;
    }

    public StoreSuperMarket getStoreSuperMarket() {
        return storeSuperMarket;
    }

    public void setStoreSuperMarket(StoreSuperMarket storeSuperMarket) {
        this.storeSuperMarket = storeSuperMarket;
    }

    public StoreTakeOut getStoreTakeOut() {
        return storeTakeOut;
    }

    public void setStoreTakeOut(StoreTakeOut storeTakeOut) {
        this.storeTakeOut = storeTakeOut;
    }
}
