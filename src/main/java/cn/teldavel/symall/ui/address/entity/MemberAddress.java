/*
 * Describes one saved member address: recipient, phone, city, place and house number, label text
 * with its two color strings, coordinates, selection and default flags, and the stores that can
 * serve it. All state is plain fields behind accessors with no checks, so the list and store
 * fields stay null until set. As a Serializable type, serializing it needs StoreSuperMarket,
 * StoreTakeOut and the list implementation placed in supermarketStores to be serializable as well.
 */
package cn.teldavel.symall.ui.address.entity;

import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import java.io.Serializable;
import java.util.List;

/**
 * 会员的收货地址
 */
public class MemberAddress implements Serializable {

    /**
     * A new instance has id 0 until set, and nothing here keeps ids unique.
     */
    private long id;
    private String consignee;
    private String mobile;
    private String city;
    private String placeName;
    private String houseNumber;
    private String label;
    private String backColor;
    private String wordColor;
    private String lat;
    private String lng;
    /**
     * Both flags start false, and setting one changes neither the other nor any other instance, so
     * any rule of one default or one selected address must be kept by the caller.
     */
    private boolean selected;
    private boolean isDefault;
    private boolean supportTakeout;
    private List<StoreSuperMarket> supermarketStores;
    private StoreTakeOut takeOutStore;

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

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public String getWordColor() {
        return wordColor;
    }

    public void setWordColor(String wordColor) {
        this.wordColor = wordColor;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Under JavaBeans naming this getter describes a property called "default", while setIsDefault
     * writes one called "isDefault". Any name-based mapping depends on both names, so change them
     * together and with care.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSupportTakeout() {
        return supportTakeout;
    }

    public void setSupportTakeout(boolean supportTakeout) {
        this.supportTakeout = supportTakeout;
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
