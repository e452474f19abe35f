/*
 * Name and phone of the default pickup person, which ConfirmOrderPickUp holds as its shipper. Both
 * setters return this for chaining, and the phone text gets no format check.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.io.Serializable;

public class ConfirmOrderPickUpCustomer implements Serializable {
    private String name;//	默认收货人姓名
    private String mobile;//	默认收货人电话

    public String getName() {
        return name;
    }

    public ConfirmOrderPickUpCustomer setName(String name) {
        this.name = name;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public ConfirmOrderPickUpCustomer setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
}
