/*
 * Holds the result of a scanned code lookup: sn, name, price text, tips and the addQuantity flag.
 * AutoPayCapturePresenter builds it by converting the response's "item" entry through JSON text,
 * so these property names decide which keys of that entry are read.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.io.Serializable;

/**
 * 自助购扫码得到的商品
 */
public class AutoPayScanProduct implements Serializable {

    private String sn;
    private String name;
    private String price;
    private String tips;
    private boolean addQuantity;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isAddQuantity() {
        return addQuantity;
    }

    public void setAddQuantity(boolean addQuantity) {
        this.addQuantity = addQuantity;
    }
}
