/*
 * Describes a payment request: a target requestUrl, a map of request parameters and the orderSn it
 * belongs to. The map is stored and returned by reference, so adding entries to the returned map
 * changes this item.
 */
package cn.teldavel.symall.ui.pay.channel.entity;

import java.util.Map;

public class PaymentParameterItem {
    private Map<String, String> requestParams;
    private String requestUrl;
    private String orderSn;

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
