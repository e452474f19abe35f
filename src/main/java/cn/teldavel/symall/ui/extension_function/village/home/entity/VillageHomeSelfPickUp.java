/*
 * Holds one pickup point for the home page: its id, its name and address, a logo, a distance kept
 * as display text, an mid string and a has flag. Every setter returns the same instance, so a
 * point can be filled by chaining calls. The class is Serializable, so an instance can go through
 * Java serialization, for example as an Intent extra.
 */
package cn.teldavel.symall.ui.extension_function.village.home.entity;

import java.io.Serializable;

/**
 * 首页-自提点
 */

public class VillageHomeSelfPickUp implements Serializable {

    private long id;
    private String name;
    private String address;
    private String logo;
    /**
     * Stored as a String, so any unit or formatting arrives with the value and no arithmetic is
     * done on it here.
     */
    private String distance;
    private String mid;
    private boolean has; // 是否是首页已有的提货点


    public long getId() {
        return id;
    }

    public VillageHomeSelfPickUp setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public VillageHomeSelfPickUp setName(String name) {
        this.name = name;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public VillageHomeSelfPickUp setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public VillageHomeSelfPickUp setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public String getDistance() {
        return distance;
    }

    public VillageHomeSelfPickUp setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public String getMid() {
        return mid;
    }

    public VillageHomeSelfPickUp setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public boolean isHas() {
        return has;
    }

    public VillageHomeSelfPickUp setHas(boolean has) {
        this.has = has;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field for logging, with string values quoted; a null string prints as null
        // inside the quotes.
        return "VillageHomeSelfPickUp{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", logo='" + logo + '\'' +
                ", distance='" + distance + '\'' +
                ", mid='" + mid + '\'' +
                ", has=" + has +
                '}';
    }
}
