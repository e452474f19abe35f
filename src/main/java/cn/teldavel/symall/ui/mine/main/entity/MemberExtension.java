/*
 * Holds a single image string.
 */
package cn.teldavel.symall.ui.mine.main.entity;

public class MemberExtension {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
