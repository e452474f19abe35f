/*
 * Serializable model for the product overlay in a live room. The product count is split into an
 * adornment, a prefix, the number and a suffix so each part can be shown separately around the
 * count, and it is stored next to a cart count and the list of LiveProduct items. The class only
 * stores and returns these values and does no formatting or parsing of its own.
 */
package cn.teldavel.symall.ui.live.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 直播视频房间商品浮层上面的一些提示信息等 model
 */

public class LiveProductUiInfo implements Serializable {

    //直播商品装饰语
    private String productCountAdorn;
    //直播商品数前缀
    private String productCountPre;
    //直播商品数
    private String productCount;
    //直播商品后缀
    private String productCountSuf;
    //购物车商品数
    private String cartCount;
    //商品列表
    private List<LiveProduct> items;


    public String getProductCountAdorn() {
        return productCountAdorn;
    }

    public void setProductCountAdorn(String productCountAdorn) {
        this.productCountAdorn = productCountAdorn;
    }

    public String getProductCountPre() {
        return productCountPre;
    }

    public void setProductCountPre(String productCountPre) {
        this.productCountPre = productCountPre;
    }

    /**
     * The count is kept as a String, so any caller that needs arithmetic must parse it.
     */
    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getProductCountSuf() {
        return productCountSuf;
    }

    public void setProductCountSuf(String productCountSuf) {
        this.productCountSuf = productCountSuf;
    }

    public String getCartCount() {
        return cartCount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * Returns the stored list reference itself, so callers share it with this object. It is null
     * until setItems is called.
     */
    public List<LiveProduct> getItems() {
        return items;
    }

    public void setItems(List<LiveProduct> items) {
        this.items = items;
    }
}
