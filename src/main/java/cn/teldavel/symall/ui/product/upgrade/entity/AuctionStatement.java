/*
 * A titled statement whose body is a list of content strings, kept in list order and returned by
 * reference.
 */
package cn.teldavel.symall.ui.product.upgrade.entity;

import java.util.List;

import java.io.Serializable;

public class AuctionStatement implements Serializable {
    private List<String> contents;
    private String title;

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
