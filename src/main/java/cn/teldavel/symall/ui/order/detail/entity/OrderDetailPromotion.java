/*
 * Empty type with no fields or methods, so it carries no data as written.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class OrderDetailPromotion {
}
