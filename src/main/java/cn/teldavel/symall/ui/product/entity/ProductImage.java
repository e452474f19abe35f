/*
 * Serializable holder for one thumbnail string, returned exactly as set; null until setThumbnail
 * runs.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductImage implements Serializable {
    private String thumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
