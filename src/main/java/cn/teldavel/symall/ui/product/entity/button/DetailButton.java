/*
 * Describes one button by a code, a ButtonName for its text and a gray flag. The setters return
 * this so they can be chained.
 */
package cn.teldavel.symall.ui.product.entity.button;

import java.io.Serializable;

public class DetailButton implements Serializable {

    private String code;
    /**
     * Null until setName is called, so callers reading the text must handle a missing label.
     */
    private ButtonName name;
    private boolean gray;

    public String getCode() {
        return code;
    }

    public DetailButton setCode(String code) {
        this.code = code;
        return this;
    }

    public ButtonName getName() {
        return name;
    }

    public DetailButton setName(ButtonName name) {
        this.name = name;
        return this;
    }

    public boolean isGray() {
        return gray;
    }

    public DetailButton setGray(boolean gray) {
        this.gray = gray;
        return this;
    }
}
