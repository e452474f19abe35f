/*
 * Holds one merchant's section of a takeout cart: its name, packing fee info, delivery fee text,
 * cart products, subtotal and a flag for a grayed-out button with its reason. It implements
 * Serializable so it can travel inside MerchantCartInfo, for example in an Intent extra or Bundle.
 * That only works if every nested field type is serializable too; CartPackageInfo is.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

import cn.teldavel.symall.ui.cart.entity.CartProductItem;

import java.io.Serializable;
import java.util.List;

public class CartMerchantItem implements Serializable {
    private String merchantName;
    /**
     * The packing fee details for this merchant. This is null when the source data has none.
     */
    private CartPackageInfo packing;
    private String freightDesc;//配送运费描述
    private List<CartProductItem> cartItems;//购物车里边的商品列表
    private String merchantType;
    /**
     * Money is kept as the text received, so it can be shown as is. It must be parsed before any
     * arithmetic.
     */
    private String subTotal;
    /**
     * When true, the merchant's button is shown grayed out; grayReason holds the text explaining
     * why.
     */
    private boolean isGrayButton;
    private String grayReason;
    /**
     * The merchant-level visibility flag, separate from the packing info's own isShow.
     */
    private boolean isShow;

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public CartPackageInfo getPacking() {
        return packing;
    }

    public void setPacking(CartPackageInfo packing) {
        this.packing = packing;
    }

    public String getFreightDesc() {
        return freightDesc;
    }

    public void setFreightDesc(String freightDesc) {
        this.freightDesc = freightDesc;
    }

    public List<CartProductItem> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartProductItem> cartItems) {
        this.cartItems = cartItems;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public boolean isGrayButton() {
        return isGrayButton;
    }

    public void setGrayButton(boolean grayButton) {
        isGrayButton = grayButton;
    }

    public String getGrayReason() {
        return grayReason;
    }

    public void setGrayReason(String grayReason) {
        this.grayReason = grayReason;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
