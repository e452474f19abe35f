/*
 * Holds a type string and a value string, with setters that return this; neither is checked or
 * parsed here.
 */
package cn.teldavel.symall.ui.time_square.home.entity;

public class TimeSquareHomeUrl {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public TimeSquareHomeUrl setType(String type) {
        this.type = type;
        return this;
    }

    public String getValue() {
        return value;
    }

    public TimeSquareHomeUrl setValue(String value) {
        this.value = value;
        return this;
    }
}
