/*
 * Data for a product section: a title, a banner image, the list of products and a flag saying
 * whether the section is shown. Setters return this, so a section can be built in one chained
 * expression.
 */
package cn.teldavel.symall.ui.time_square.limit.entity;

import java.util.List;

public class LimitMine {
    private String title; // 标题
    private String banner; // 海报图片
    private List<LimitMineProduct> products; // 商品数据
    /**
     * False until set, since it is a primitive boolean.
     */
    private boolean show; // 是否显示

    public String getTitle() {
        return title;
    }

    public LimitMine setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getBanner() {
        return banner;
    }

    public LimitMine setBanner(String banner) {
        this.banner = banner;
        return this;
    }

    public List<LimitMineProduct> getProducts() {
        return products;
    }

    public LimitMine setProducts(List<LimitMineProduct> products) {
        this.products = products;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public LimitMine setShow(boolean show) {
        this.show = show;
        return this;
    }
}
