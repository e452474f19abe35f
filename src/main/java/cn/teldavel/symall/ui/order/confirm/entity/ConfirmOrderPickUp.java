/*
 * Describes the store-pickup section of the confirm page: the candidate stores, the default pickup
 * person and a visibility flag. The class implements Serializable, and so do
 * ConfirmOrderPickUpStore and ConfirmOrderPickUpCustomer. Java serialization of the whole object
 * therefore works as long as the list held in selfs is itself serializable.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderPickUp implements Serializable {
    private List<ConfirmOrderPickUpStore> selfs;//	门店自提
    private ConfirmOrderPickUpCustomer shipper;//	默认提货人
    private boolean show;//是否显示

    public List<ConfirmOrderPickUpStore> getSelfs() {
        return selfs;
    }

    public ConfirmOrderPickUp setSelfs(List<ConfirmOrderPickUpStore> selfs) {
        this.selfs = selfs;
        return this;
    }

    public ConfirmOrderPickUpCustomer getShipper() {
        return shipper;
    }

    public ConfirmOrderPickUp setShipper(ConfirmOrderPickUpCustomer shipper) {
        this.shipper = shipper;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ConfirmOrderPickUp setShow(boolean show) {
        this.show = show;
        return this;
    }
}
