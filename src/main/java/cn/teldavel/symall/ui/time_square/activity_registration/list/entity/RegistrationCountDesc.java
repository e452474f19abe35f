/*
 * Holds one piece of a registration count description and its red flag; RegistrationListAdapter
 * joins the names and colors each piece according to the flag.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list.entity;

public class RegistrationCountDesc {
    private String name;

    private boolean red;

    public String getName() {
        return name;
    }

    public RegistrationCountDesc setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public RegistrationCountDesc setRed(boolean red) {
        this.red = red;
        return this;
    }
}
