/*
 * Holds one action button of the bargain detail page as a code and its display word, with setters
 * returning this so calls chain.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity;

/*
 *  时尚广场-砍价详情-按钮
 */
public class BargainButton {
    private String code;
    private String word;

    /**
     * Known values for code are kept here as constants.
     */
    public static final String code_join = "join";
    public static final String code_order = "order";
    public static final String code_share = "share";
    public static final String code_home = "home";

    public String getCode() {
        return code;
    }

    public BargainButton setCode(String code) {
        this.code = code;
        return this;
    }

    public String getWord() {
        return word;
    }

    public BargainButton setWord(String word) {
        this.word = word;
        return this;
    }
}
