/*
 * A search word with its product count as text; unlike the product entities, it is not
 * Serializable.
 */
package cn.teldavel.symall.ui.search.entity;

public class SearchProduct {
    private String wordName;
    private String productCount;

    public String getWordName() {
        return wordName;
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
