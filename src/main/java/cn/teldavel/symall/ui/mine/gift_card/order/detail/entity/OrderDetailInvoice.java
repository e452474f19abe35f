package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

/**
 * 订单发票
 */
public class OrderDetailInvoice {
}
