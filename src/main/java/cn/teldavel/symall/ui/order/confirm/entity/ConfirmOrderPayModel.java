/*
 * Holds one pay option: an int code, an image string, a name, a title and a selected flag.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class ConfirmOrderPayModel {
    /**
     * Exposed through getIsSelect/setIsSelect rather than isSelect(), so java.beans introspection
     * sees a property named isSelect.
     */
    private boolean isSelect;
    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int code;
    private String image;
    private String name;
    private String title;

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
