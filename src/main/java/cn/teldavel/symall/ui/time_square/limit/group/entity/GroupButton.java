/*
 * Holds a button's code and display word, with setters that return this for chaining.
 */
package cn.teldavel.symall.ui.time_square.limit.group.entity;

public class GroupButton {

    /**
     * Known values for code; nothing here checks that code is one of them.
     */
    public static final String code_home = "home";
    public static final String code_share = "share";
    public static final String code_join = "join";

    private String code;
    private String word;

    public String getCode() {
        return code;
    }

    public GroupButton setCode(String code) {
        this.code = code;
        return this;
    }

    public String getWord() {
        return word;
    }

    public GroupButton setWord(String word) {
        this.word = word;
        return this;
    }
}
