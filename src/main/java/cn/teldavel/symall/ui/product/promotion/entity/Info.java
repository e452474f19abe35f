/*
 * Holds an image, a name, a title and a list of PreName entries, with PreName resolved from this
 * same package. The list is stored by reference, is null until set, and is written along with this
 * object when serialized, so each PreName must be serializable.
 */
package cn.teldavel.symall.ui.product.promotion.entity;

import java.io.Serializable;
import java.util.List;

public class Info implements Serializable {
    private String image;
    private String name;
    private String title;
    private List<PreName> preNames;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PreName> getPreNames() {
        return preNames;
    }

    public void setPreNames(List<PreName> preNames) {
        this.preNames = preNames;
    }
}
