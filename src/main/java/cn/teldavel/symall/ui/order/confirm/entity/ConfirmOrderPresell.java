/*
 * Presale payment block: the payment modes the order supports and whether the block is shown. Both
 * setters return this; the list is held by reference and starts null.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class ConfirmOrderPresell {
    private List<ConfirmOrderPayModel> payModes;//	可支持支付方式
    private boolean show;//	是否显示预售支付信息

    public List<ConfirmOrderPayModel> getPayModes() {
        return payModes;
    }

    public ConfirmOrderPresell setPayModes(List<ConfirmOrderPayModel> payModes) {
        this.payModes = payModes;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ConfirmOrderPresell setShow(boolean show) {
        this.show = show;
        return this;
    }
}
