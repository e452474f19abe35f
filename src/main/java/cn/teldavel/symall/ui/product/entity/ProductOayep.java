/*
 * Carries a product's oayep block: recipientTime, taxFee, ciqRecord and nationalInspectionRecord
 * as strings, plus a show flag. Its setters return void, unlike the chained setters of
 * ProductMerchant or Commission.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

/**
 * 商品海淘信息
 */

public class ProductOayep implements Serializable {

    /**
     * Kept at 1L so serialized copies stay readable as long as the fields remain compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 是否显示海淘信息
     */
    private boolean isShow;

    private String recipientTime;
    private String taxFee;
    private String ciqRecord;
    private String nationalInspectionRecord;


    public String getRecipientTime() {
        return recipientTime;
    }

    public void setRecipientTime(String recipientTime) {
        this.recipientTime = recipientTime;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getCiqRecord() {
        return ciqRecord;
    }

    public void setCiqRecord(String ciqRecord) {
        this.ciqRecord = ciqRecord;
    }

    public String getNationalInspectionRecord() {
        return nationalInspectionRecord;
    }

    public void setNationalInspectionRecord(String nationalInspectionRecord) {
        this.nationalInspectionRecord = nationalInspectionRecord;
    }

    /**
     * The field is isShow, but the accessors are isShow and setShow, so a rename must touch all
     * three.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
