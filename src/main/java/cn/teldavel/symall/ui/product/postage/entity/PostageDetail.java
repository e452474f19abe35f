/*
 * Serializable wrapper around one detail string, the leaf of the PostageItem to PostageDetailItem
 * to PostageDetail tree.
 */
package cn.teldavel.symall.ui.product.postage.entity;

import java.io.Serializable;

public class PostageDetail implements Serializable {
    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
