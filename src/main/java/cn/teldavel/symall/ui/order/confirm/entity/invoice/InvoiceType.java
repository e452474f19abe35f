/*
 * One selectable invoice type: a numeric code, its display name and a selected flag. The two
 * constants are the codes the class names, 1 for personal and 2 for company. invoiceType starts at
 * 0, which matches neither, until setInvoiceType is called.
 */
package cn.teldavel.symall.ui.order.confirm.entity.invoice;

import java.io.Serializable;

/**
 * 发票的类型 1：个人 2：单位
 */
public class InvoiceType implements Serializable {

    public static final long  invoice_type_personal  = 1L ;//个人
    public static final long  invoice_type_company   = 2L ;//单位

    private long invoiceType;
    private String invoiceTypeName;
    private boolean selected;

    public long getInvoiceType() {
        return invoiceType;
    }
    public void setInvoiceType(long invoiceType) {
        this.invoiceType = invoiceType;
    }
    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }
    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }
    public boolean isSelected() {
        return selected;
    }
    public InvoiceType setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
