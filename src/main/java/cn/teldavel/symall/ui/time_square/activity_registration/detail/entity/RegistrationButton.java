/*
 * Holds the registration detail's action button: its label and a gray flag. Each setter returns
 * this, so calls can be chained while building the object.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.entity;

public class RegistrationButton {
    private String word;
    private boolean gray;

    public String getWord() {
        return word;
    }

    public RegistrationButton setWord(String word) {
        this.word = word;
        return this;
    }

    public boolean isGray() {
        return gray;
    }

    public RegistrationButton setGray(boolean gray) {
        this.gray = gray;
        return this;
    }
}
