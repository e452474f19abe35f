/*
 * SearchView calls search with the trimmed, non-empty keyword on edits and the search key.
 */
package cn.teldavel.symall.view.search;

/**
 * 搜索：action 2001 为输入中的联想搜索，2000 为点击键盘搜索
 */
public interface SearchCallBack {
    void search(String keyword, int action);
}
