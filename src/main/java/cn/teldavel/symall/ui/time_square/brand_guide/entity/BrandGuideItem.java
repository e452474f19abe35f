/*
 * Serializable data for one brand-guide category: a code, a display name and the tags shown under
 * it. Each setter returns this, so calls can be chained.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.entity;

import java.io.Serializable;
import java.util.List;

public class BrandGuideItem implements Serializable {

    /**
     * These are two known values for code; nothing in this class checks that code matches either
     * of them.
     */
    public static final String code_floor = "floor";
    public static final String code_brand = "brand";


    private String code;
    private String name;
    private List<BrandGuideTag> tags;

    public String getCode() {
        return code;
    }

    public BrandGuideItem setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public BrandGuideItem setName(String name) {
        this.name = name;
        return this;
    }

    public List<BrandGuideTag> getTags() {
        return tags;
    }

    public BrandGuideItem setTags(List<BrandGuideTag> tags) {
        this.tags = tags;
        return this;
    }
}
