/*
 * Describes one store with code, name, address, display distance and a selection flag. It
 * implements Serializable so TimeSquareStoreFragment can put a list of it into its argument
 * Bundle, and the fragment's click handler flips the selected flag.
 */
package cn.teldavel.symall.ui.time_square.home.entity;

import java.io.Serializable;

public class TimeSquareInfo implements Serializable {

    public static final String code_cz = "chenzhou";//郴州时代广场code
    public static final String code_jh = "jiahe"; //嘉禾时代广场code

    private String code;
    private String name;
    private String address;
    /**
     * A ready-to-show string that the store list puts straight into a TextView.
     */
    private String distance;
    /**
     * Written by TimeSquareStoreFragment, which clears it on every entry and then sets it on the
     * tapped one.
     */
    private boolean selected;

    public String getCode() {
        return code;
    }

    public TimeSquareInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public TimeSquareInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public TimeSquareInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getDistance() {
        return distance;
    }

    public TimeSquareInfo setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public TimeSquareInfo setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
