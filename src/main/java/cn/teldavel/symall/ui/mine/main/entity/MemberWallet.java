/*
 * Holds a member wallet entry as code, count, image and name text.
 */
package cn.teldavel.symall.ui.mine.main.entity;

public class MemberWallet {
    private String code;
    /**
     * Stored as text, so an unset count reads null rather than 0.
     */
    private String count;
    private String image;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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
