/*
 * Prefix marker for a product name: a code, a name and an image, with setters returning the
 * instance for chaining.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

public class PreName {

    /**
     * Codes that ProductListAdapter matches with case-sensitive equals to choose a badge icon; any
     * other code gets no badge.
     */
    public static final String code_kill = "kill";
    public static final String code_promotion = "promotion";
    public static final String code_commission = "commission";

    private String code;
    private String name;
    private String image;

    public String getCode() {
        return code;
    }

    public PreName setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public PreName setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public PreName setImage(String image) {
        this.image = image;
        return this;
    }
}
