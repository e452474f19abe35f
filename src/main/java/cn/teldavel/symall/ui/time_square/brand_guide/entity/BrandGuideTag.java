/*
 * Serializable tag with an id, a name and a selected flag, whose setters return this for chaining.
 * BrandFragment changes the selected flag in place so that one tag in a list is marked at a time.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.entity;

import java.io.Serializable;

public class BrandGuideTag implements Serializable {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public BrandGuideTag setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public BrandGuideTag setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public BrandGuideTag setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
