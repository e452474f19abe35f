/*
 * Holds a button's label as a first name, an optional second name and a flag for whether the
 * second name is shown. Each setter returns this, so a label can be built in one chained
 * expression.
 */
package cn.teldavel.symall.ui.product.entity.button;

import java.io.Serializable;

public class ButtonName implements Serializable{
    private String firstName;
    private String secondName;
    /**
     * Defaults to false, so the second name stays hidden unless this is set.
     */
    private boolean showSecondName;


    public String getFirstName() {
        return firstName;
    }

    public ButtonName setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getSecondName() {
        return secondName;
    }

    public ButtonName setSecondName(String secondName) {
        this.secondName = secondName;
        return this;
    }

    public boolean isShowSecondName() {
        return showSecondName;
    }

    public ButtonName setShowSecondName(boolean showSecondName) {
        this.showSecondName = showSecondName;
        return this;
    }
}
