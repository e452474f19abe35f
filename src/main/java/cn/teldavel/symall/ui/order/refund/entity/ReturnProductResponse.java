/*
 * One returned product inside OrderReturnResponse: price, image, name, quantity and
 * specificaDepict, all held as text. All fields stay null until set, and none is validated, so
 * price or quantity may hold any text and must be parsed before any calculation.
 */
package cn.teldavel.symall.ui.order.refund.entity;

public class ReturnProductResponse {
    private String price;
    private String productImage;
    private String productName;
    private String quantity;
    private String specificaDepict;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSpecificaDepict() {
        return specificaDepict;
    }

    public void setSpecificaDepict(String specificaDepict) {
        this.specificaDepict = specificaDepict;
    }
}
