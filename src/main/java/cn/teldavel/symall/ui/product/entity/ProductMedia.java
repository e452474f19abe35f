/*
 * Describes one media entry with a type, a url and a time, all kept as strings. Nothing checks
 * that the type matches the url, and the time text is never parsed here.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductMedia implements Serializable {
    private String type;
    private String url;
    private String time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
