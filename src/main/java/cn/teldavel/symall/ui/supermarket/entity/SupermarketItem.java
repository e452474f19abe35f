/*
 * Describes one section of the supermarket page: an id naming the section kind, an optional image,
 * title and url, and a nested list of SupermarketSubItem entries. The string constants are the
 * known id values, listed in the comment above them. Every setter returns this for chaining, and
 * nothing here checks that the id matches a constant.
 */
package cn.teldavel.symall.ui.supermarket.entity;

import java.util.List;

public class SupermarketItem {

    /**
     * id
     * 分类广告:ad;急速达与超值兑6:0:rightTopSubject
     * 热卖急速达：leftSubject
     * 购物车：basket
     * 秒杀：seckill
     * 促销：promotion
     * 品类：category
     * 全部分类：allCategory
     * 口号：slogan
     * 悬浮广告：floatAd
     * 首笔订单送新人券：firstOrder
     * 线上服务：rigthBottomSubject
     * 送新人专享券：firstCoupon
     */

    public static final String idAd = "ad";// 分类广告
    public static final String idRightTopSubject = "rightTopSubject";// 急速达与超值兑6:0
    public static final String idLeftSubject = "leftSubject";//热卖急速达
    public static final String idBasket = "basket";//购物车
    public static final String idSeckill = "seckill";//秒杀
    public static final String idPromotion = "promotion";//促销
    public static final String idCategory = "category";//品类
    public static final String idAllCategory = "allCategory";//全部分类
    public static final String idSlogan = "slogan";//口号
    public static final String idFloatAd = "floatAd";//悬浮广告
    public static final String idFirstOrder = "firstOrder";//首笔订单送新人券
    /**
     * The value is spelled 'rigthBottomSubject', unlike the constant's name, so matching must go
     * through this constant and not a retyped string.
     */
    public static final String idRightBottomSubject = "rigthBottomSubject";//线上服务
    public static final String idFirstCoupon = "firstCoupon";//送新人专享券

    /**
     * Meant to hold one of the constant values above, as the comment listing them says; it is null
     * until set.
     */
    private String id;
    private String image;
    private String title;
    private String url;
    /**
     * The list is stored by reference, not copied, and stays null until setItems is called, so
     * callers must check it before iterating.
     */
    private List<SupermarketSubItem> items;

    public String getId() {
        return id;
    }

    public SupermarketItem setId(String id) {
        this.id = id;
        return this;
    }

    public String getImage() {
        return image;
    }

    public SupermarketItem setImage(String image) {
        this.image = image;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SupermarketItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public SupermarketItem setUrl(String url) {
        this.url = url;
        return this;
    }

    public List<SupermarketSubItem> getItems() {
        return items;
    }

    public SupermarketItem setItems(List<SupermarketSubItem> items) {
        this.items = items;
        return this;
    }
}
