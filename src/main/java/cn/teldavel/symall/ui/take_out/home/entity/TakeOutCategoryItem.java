/*
 * Plain data holder for one take-out category entry with an id, an image and a name. The fields
 * start as null, and nothing validates them.
 */
package cn.teldavel.symall.ui.take_out.home.entity;

public class TakeOutCategoryItem {
    private String id;
    private String image;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
