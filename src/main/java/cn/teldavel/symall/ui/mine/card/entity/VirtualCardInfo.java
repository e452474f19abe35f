/*
 * Defines a virtual card type that has no fields or methods.
 */
package cn.teldavel.symall.ui.mine.card.entity;

public class VirtualCardInfo {
}
