/*
 * Groups a product line's image part, of type ProductOneMore, and a ProductOne carrying price and
 * basic details, with a show flag. Setters return this for chaining.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.ProductOne;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.ProductOneMore;

public class MerchantProduct {
    private ProductOneMore productImage;//商品的图片
    private ProductOne productOne;//价格及商品的基础信息
    /**
     * As a primitive, this reads false until setShow(true) is called.
     */
    private boolean show;//是否显示

    public ProductOneMore getProductImage() {
        return productImage;
    }

    public MerchantProduct setProductImage(ProductOneMore productImage) {
        this.productImage = productImage;
        return this;
    }

    public ProductOne getProductOne() {
        return productOne;
    }

    public MerchantProduct setProductOne(ProductOne productOne) {
        this.productOne = productOne;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public MerchantProduct setShow(boolean show) {
        this.show = show;
        return this;
    }
}
