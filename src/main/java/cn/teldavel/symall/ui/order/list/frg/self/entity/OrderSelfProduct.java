/*
 * Plain holder for the single-product part of an order row; OrderSelfListAdapter reads show to
 * decide whether that row appears and productName for its text.
 */
package cn.teldavel.symall.ui.order.list.frg.self.entity;

public class OrderSelfProduct {
    private boolean show;
    private String productName;
    private String specificaDepict;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecificaDepict() {
        return specificaDepict;
    }

    public void setSpecificaDepict(String specificaDepict) {
        this.specificaDepict = specificaDepict;
    }
}
