/*
 * Represents a nearby place together with the supermarket stores and the single takeout store that
 * serve it. Fields are plain text or references, set and read through accessors, and default to
 * null. Serializing an instance succeeds only when the store types and the chosen list
 * implementation are serializable too.
 */
package cn.teldavel.symall.ui.address.entity;

import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import java.io.Serializable;
import java.util.List;

/**
 * 附近地址, 带可配送的超市门店与外卖门店
 */
public class NearbyAddress implements Serializable {

    private String placeName;
    private String address;
    private String city;
    private String lat;
    private String lng;
    /**
     * Null until set, and a null list and an empty list are different states here, so readers
     * should check for both.
     */
    private List<StoreSuperMarket> supermarketStores;
    private StoreTakeOut takeOutStore;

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

    public List<StoreSuperMarket> getSupermarketStores() {
        return supermarketStores;
    }

    public void setSupermarketStores(List<StoreSuperMarket> supermarketStores) {
        this.supermarketStores = supermarketStores;
    }

    public StoreTakeOut getTakeOutStore() {
        return takeOutStore;
    }

    public void setTakeOutStore(StoreTakeOut takeOutStore) {
        this.takeOutStore = takeOutStore;
    }
}
