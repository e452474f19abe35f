/*
 * Holds one button for the pay-success screen, with a code, label text and a red flag; setters
 * return this so calls can be chained.
 */
package cn.teldavel.symall.ui.pay.success.entity;

public class PaySuccessButton {
    /**
     * Possible code values; nothing in this class checks that code is one of them.
     */
    public static final String code_order = "order";
    public static final String code_group = "groupon";
    public static final String code_home = "home";
    private String code;
    private String word;
    private boolean red;

    public String getCode() {
        return code;
    }

    public PaySuccessButton setCode(String code) {
        this.code = code;
        return this;
    }

    public String getWord() {
        return word;
    }

    public PaySuccessButton setWord(String word) {
        this.word = word;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public PaySuccessButton setRed(boolean red) {
        this.red = red;
        return this;
    }
}
