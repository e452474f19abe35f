/*
 * Holds one group member function entry as code, image, name and title text.
 */
package cn.teldavel.symall.ui.mine.main.entity;

public class GroupMemberFunction {
    /**
     * All four fields are plain strings that stay null until set, with no check of their content.
     */
    private String code;
    private String image;
    private String name;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
