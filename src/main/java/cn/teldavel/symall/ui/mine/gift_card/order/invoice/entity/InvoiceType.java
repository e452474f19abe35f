/*
 * Describes one selectable invoice type option with its code, display name and selection state.
 * Only setSelected returns this for chaining; the other setters return nothing.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.invoice.entity;

/**
 * 开发票类型，用于选择
 */
public class InvoiceType {
    /**
     * Values for invoiceType: 1 for personal and 2 for company invoices.
     */
    public static final long invoice_type_personal = 1;
    public static final long invoice_type_company = 2;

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
