/*
 * Describes a special label by a code, a name and an image. The three constants are the code
 * strings that getCode() can be compared against. Each setter returns this so calls can be
 * chained.
 */
package cn.teldavel.symall.ui.home.ticket.product_list.entity;

/**
 * 特殊标签对象
 */
public class PreName {

    /**
     * Because code is a String, compare it with these constants using equals, not ==.
     */
    public static final String code_kill = "kill";
    public static final String code_commission = "commission";
    public static final String code_promotion = "promotion";

    private String code; // 代码
    private String name; // 名称
    private String image; // 图片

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
