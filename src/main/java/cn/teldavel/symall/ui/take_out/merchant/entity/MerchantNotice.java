/*
 * Holds a merchant notice as a title string and a content string, kept in MerchantDiscount's
 * notice field.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

public class MerchantNotice {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
