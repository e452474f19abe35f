/*
 * Holds a product's merchant name, code and a display flag. Each setter returns this so calls can
 * be chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

public class Merchant {
    private String name;

    private String code;

    /**
     * The display flag is false unless it is set.
     */
    private boolean show;

    public String getName() {
        return name;
    }

    public Merchant setName(String name) {
        this.name = name;
        return this;
    }

    public String getCode() {
        return code;
    }

    public Merchant setCode(String code) {
        this.code = code;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public Merchant setShow(boolean show) {
        this.show = show;
        return this;
    }
}
