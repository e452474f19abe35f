/*
 * Bundles a product's review summary: a review count, one ProductCommentItem and a review content
 * string, each null until set, with plain void setters.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

/**
 * 商品评论
 */

public class ProductComment implements Serializable {

    /**
     * The count is kept as text, so callers must parse it before any arithmetic and must handle
     * null or non-numeric values.
     */
    private String             reviewCount;

    private ProductCommentItem productComment;

    private String             reviewContent;

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public ProductCommentItem getProductComment() {
        return productComment;
    }

    public void setProductComment(ProductCommentItem productComment) {
        this.productComment = productComment;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }
}
