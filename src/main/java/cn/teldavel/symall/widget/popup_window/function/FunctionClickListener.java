/*
 * Callbacks for the menu entries that FunctionPopupWindow does not handle itself.
 */
package cn.teldavel.symall.widget.popup_window.function;

/**
 * 底部悬浮菜单FunctionPopupWindow的点击事件
 */

public interface FunctionClickListener {
    void onClickSearch();

    void onClickRefresh();

    void onClickShare();
}
