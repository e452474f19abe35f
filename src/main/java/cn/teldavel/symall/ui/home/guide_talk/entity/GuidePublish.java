/*
 * Holds one shopping-guide post: store name, publish date, text, pictures, linked products and
 * like state, each a plain field with a getter and setter.
 */
package cn.teldavel.symall.ui.home.guide_talk.entity;

import java.util.List;

/**
 * 导购说的一条发布
 */
public class GuidePublish {

    private String id;
    private String storeName;
    /**
     * A string passed through as-is; no date parsing or formatting happens here.
     */
    private String publishDate;
    private String publishContent;
    /**
     * Both lists are stored and returned by reference and are null until set, so callers that
     * change them change this post.
     */
    private List<String> publishPictures;
    private List<GuideProduct> products;
    /**
     * A string count kept apart from the like flag; setting like here does not change this value.
     */
    private String likePoint;
    /**
     * Defaults to false and is set independently of likePoint, so keeping the two in step falls to
     * whoever updates them.
     */
    private boolean like;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishContent() {
        return publishContent;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public List<String> getPublishPictures() {
        return publishPictures;
    }

    public void setPublishPictures(List<String> publishPictures) {
        this.publishPictures = publishPictures;
    }

    public List<GuideProduct> getProducts() {
        return products;
    }

    public void setProducts(List<GuideProduct> products) {
        this.products = products;
    }

    public String getLikePoint() {
        return likePoint;
    }

    public void setLikePoint(String likePoint) {
        this.likePoint = likePoint;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
