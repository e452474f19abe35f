/*
 * Mutable bean for one virtual good in an order detail. It holds a raw status string beside its
 * display name, a code, the merchant and item names, and a list of VirtualRemark title-content
 * pairs.
 */
package cn.teldavel.symall.ui.order.detail.entity.virtual;

import java.util.List;

public class VirtualGood {
    /**
     * A known value of the status field. Nothing in this class sets or checks it, so status may
     * hold any string at all.
     */
    public static final String STATUS_TYPE_UN_VERIFY = "unVerify";

    private String status;
    private String code;
    private String merchantName;
    private String name;
    private List<VirtualRemark> remarks;
    private String statusName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VirtualRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<VirtualRemark> remarks) {
        this.remarks = remarks;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
