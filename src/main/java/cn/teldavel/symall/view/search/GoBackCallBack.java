/*
 * SearchView calls goBack on a release over its left compound drawable.
 */
package cn.teldavel.symall.view.search;

/**
 * 搜索框返回
 */
public interface GoBackCallBack {
    void goBack();
}
