/*
 * Product data for an order row: a single image string, a name, a show flag and a list of image
 * strings. The single image and the list are set independently, and nothing keeps them in step.
 */
package cn.teldavel.symall.ui.order.list.frg.common.entity;

import java.util.List;

public class ProductItem {
    private String productImage;
    private String productName;
    private boolean show;
    /**
     * The list is stored and returned by reference, so a caller that changes the returned list
     * changes this item's data.
     */
    private List<String> images;

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
