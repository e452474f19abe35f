/*
 * Describes one product image as a thumbnail string and an int default marker; the product detail
 * response holds a list of these.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

public class DetailImg implements Serializable {

    private static final long serialVersionUID = 3018721634746497680L;
    /**
     * An int rather than a boolean, so which values count as default is left to the reader of the
     * field.
     */
    private int isDefault;
    private String thumbnail;

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
