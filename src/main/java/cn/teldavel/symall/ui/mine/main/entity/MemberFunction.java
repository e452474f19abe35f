/*
 * Holds a member function entry as code, count and name text.
 */
package cn.teldavel.symall.ui.mine.main.entity;

public class MemberFunction {
    private String code;
    /**
     * The count is text, so any arithmetic or comparison needs parsing first.
     */
    private String count;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
