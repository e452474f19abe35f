/*
 * Holds one image string with a list of title strings; the list is kept by reference, so later
 * changes to it show through the getter.
 */
package cn.teldavel.symall.ui.vote.detail.entity;

import java.util.List;

public class VoteDetailImage {
    private String image;
    private List<String> titles;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
