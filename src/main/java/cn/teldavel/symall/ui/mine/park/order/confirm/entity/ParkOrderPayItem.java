/*
 * Holds one name/value text pair with an important flag, the same shape as ParkCarDesc but a
 * separate type, so the two are not interchangeable.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.entity;

public class ParkOrderPayItem {
    private String name;
    private String value;
    /**
     * False until set.
     */
    private boolean important;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }
}
