/*
 * Holds one value/name text pair with an important flag; it has the same three fields as
 * ParkCarDesc, declared in a different order, which changes nothing for callers using the
 * accessors.
 */
package cn.teldavel.symall.ui.mine.park.order.list.entity;

public class ParkPayRecordDesc {
    private String value;
    private String name;
    private boolean important;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }
}
