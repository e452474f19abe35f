/*
 * Holds one filter option for coupon products: a long id, reading 0 until set, and a name string.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.frg;

/**
 * 券可用商品的筛选项
 */
public class Filter {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
