/*
 * Holds a button's code and display text. Being Serializable, it can travel through Java
 * serialization, for example inside an Intent extra.
 */
package cn.teldavel.symall.ui.vote.frg.pro.entity;

import java.io.Serializable;

public class VoteButton implements Serializable {

    private String buttonWord;
    private String code;
    private boolean isGrayButton;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public void setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
    }

}
