/*
 * Pairs a button's display text with a code string; both are stored and returned unchanged, and
 * nothing here interprets the code.
 */
package cn.teldavel.symall.ui.vote.detail.entity;

public class VoteDetailButton {
    private String buttonWord;
    private String code;

    public String getButtonWord() {
        return buttonWord;
    }

    public void setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
