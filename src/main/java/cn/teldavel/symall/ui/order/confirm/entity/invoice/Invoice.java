/*
 * Holds the invoice section of the order-confirmation page: display name and tips, the invoice
 * title, identification code and email the user entered, the selectable invoice types, and two
 * flags for whether an invoice is used and whether the edit dialog pops up. Setters return this
 * for chaining and check nothing.
 */
package cn.teldavel.symall.ui.order.confirm.entity.invoice;

import java.io.Serializable;
import java.util.List;

/**
 * 订单发票信息
 */
public class Invoice implements Serializable {

    private String name; //发票类型的描述
    private String tips; //发票信息提示文字
    private String invoiceTitle;//发票抬头
    private String invoiceIdCode;//发票识别码
    private String invoiceEmail;//发票有效邮箱
    /**
     * Which type is chosen lives in each InvoiceType's own selected flag, not here, and nothing in
     * this class keeps exactly one of them selected.
     */
    private List<InvoiceType> invoiceTypes;//发票类型
    /**
     * Both flags are primitive, so a fresh Invoice reports no invoice used and no pop-up until
     * they are set.
     */
    private boolean useInvoice; //用户是否使用了发票
    private boolean pop; //是否弹出编辑框 false：不会弹出

    public String getName() {
        return name;
    }
    public Invoice setName(String name) {
        this.name = name;return this;
    }
    public String getTips() {
        return tips;
    }
    public Invoice setTips(String tips) {
        this.tips = tips;return this;
    }
    public String getInvoiceTitle() {
        return invoiceTitle;
    }
    public Invoice setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle; return this;
    }
    public String getInvoiceIdCode() {
        return invoiceIdCode;
    }
    public Invoice setInvoiceIdCode(String invoiceIdCode) {
        this.invoiceIdCode = invoiceIdCode; return this;
    }
    public String getInvoiceEmail() {
        return invoiceEmail;
    }
    public Invoice setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail; return this;
    }
    public List<InvoiceType> getInvoiceTypes() {
        return invoiceTypes;
    }
    public Invoice setInvoiceTypes(List<InvoiceType> invoiceTypes) {
        this.invoiceTypes = invoiceTypes; return this;
    }
    public boolean isUseInvoice() { return useInvoice;  }
    public Invoice setUseInvoice(boolean useInvoice) {
        this.useInvoice = useInvoice; return this;
    }
    public boolean isPop() {
        return pop;
    }
    public Invoice setPop(boolean pop) {
        this.pop = pop; return this;
    }
}
