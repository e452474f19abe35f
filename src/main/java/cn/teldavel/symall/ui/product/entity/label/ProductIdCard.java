/*
 * A label shown on a product: display name, color and a code. ProductLabelAdapter matches the code
 * against the constants here to choose the label background. Unlike the other entities, the
 * setters return void and cannot be chained.
 */
package cn.teldavel.symall.ui.product.entity.label;

import java.io.Serializable;

public class ProductIdCard implements Serializable {
    private static final long serialVersionUID = -2305557607153061012L;

    /**
     * Codes are compared with String.equals, so matching is exact and case-sensitive. Changing any
     * value here changes which background an incoming code receives.
     */
    public static final String code_preSell = "presell";                //预售
    public static final String code_season = "season";                  //应季
    public static final String code_kill = "kill";                      //秒杀
    public static final String code_second = "second";                  //次日达
    public static final String code_preSellSale = "presellSale";        //预售促销
    public static final String code_wholeSale = "wholeSale";            //批量购买
    public static final String code_specialPrice = "specialPrice";      //整件价
    public static final String code_gift = "gift";                      //满赠
    public static final String code_couponNo = "notCoupon";             //不享受其它优惠券
    public static final String code_virtual = "virtual";                //虚拟商品
    public static final String code_flash = "flash";                    //闪购
    public static final String code_shop = "shop";                      //购物车
    public static final String code_group = "group";                    //拼团
    public static final String code_bargain = "bargain";                //砍价
    public static final String code_giftGoods = "giftGoods";                //赠品
    public static final String code_oayep = "oayep";                    //享受其它优惠券


    private String name;
    private String color;


    /**
     * A null code, or one not listed above, falls through every branch in
     * ProductLabelAdapter.convert and gets the default background.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
