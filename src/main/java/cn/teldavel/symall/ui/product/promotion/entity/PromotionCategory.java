/*
 * Describes one promotion category by code, name and image; the category adapters bind only its
 * name and image.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

public class PromotionCategory {

    /**
     * Not read by the adapters; it stays available to whoever handles the selected category.
     */
    private String code;
    private String name;
    private String image;

    public String getCode() {
        return code;
    }

    public PromotionCategory setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public PromotionCategory setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public PromotionCategory setImage(String image) {
        this.image = image;
        return this;
    }
}
