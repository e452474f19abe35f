/*
 * SearchView calls this on each text change whose trimmed text is empty.
 */
package cn.teldavel.symall.view.search;

/**
 * 搜索框没有关键词
 */
public interface NoKeywordCallBack {
    void showNoKeywordView();
}
