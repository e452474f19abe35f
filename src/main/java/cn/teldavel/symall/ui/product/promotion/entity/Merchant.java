/*
 * Holds a merchant's name, code and show flag for a promotion product; each setter returns the
 * instance so that calls can be chained.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

public class Merchant {

    private String name;
    private String code;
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
