/*
 * A view or fragment reports through this whether it can currently scroll.
 */
package cn.teldavel.symall.ui.take_out.merchant.view;

/**
 * 可滚动状态检查
 */
public interface ScrollableViewStatus {

    boolean isScrollAble();
}
