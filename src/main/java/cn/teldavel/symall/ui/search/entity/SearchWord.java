/*
 * A keyword plus an int type code; the type defaults to 0, and no allowed values are declared
 * here.
 */
package cn.teldavel.symall.ui.search.entity;

public class SearchWord {
    private String keyword;
    private int type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
