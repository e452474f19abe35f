/*
 * Carries the invoice choices for one merchant: whether to issue one, its type, title, tax number
 * and email. ConfirmOrderMerchantParam and CreateOrderMerchantParam both use this class, so the
 * two requests share one invoice shape. Every setter returns this, so the whole block can be built
 * in one chained expression.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.io.Serializable;

public class ConfirmOrderMerchantParamInvoice implements Serializable {
    /**
     * Defaults to false; the text fields are stored whether or not this flag is set.
     */
    private boolean useInvoice;//	是否适用发票
    /**
     * A primitive long that reads 0 when never set; nothing here limits it to known invoice types.
     */
    private long invoiceType;//	发票类型
    private String invoiceTitle;//	发票抬头
    private String invoiceIdCode;//	税号
    private String invoiceEmail;//	收票邮箱

    public boolean isUseInvoice() {
        return useInvoice;
    }

    public ConfirmOrderMerchantParamInvoice setUseInvoice(boolean useInvoice) {
        this.useInvoice = useInvoice;
        return this;
    }

    public long getInvoiceType() {
        return invoiceType;
    }

    public ConfirmOrderMerchantParamInvoice setInvoiceType(long invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public ConfirmOrderMerchantParamInvoice setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
        return this;
    }

    public String getInvoiceIdCode() {
        return invoiceIdCode;
    }

    public ConfirmOrderMerchantParamInvoice setInvoiceIdCode(String invoiceIdCode) {
        this.invoiceIdCode = invoiceIdCode;
        return this;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public ConfirmOrderMerchantParamInvoice setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
        return this;
    }
}
