/*
 * Holds one named text piece and whether it is flagged red; setters return this so calls can be
 * chained.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list.entity;

public class JoinCountDesc {
    private String name;

    private boolean red;

    public String getName() {
        return name;
    }

    public JoinCountDesc setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public JoinCountDesc setRed(boolean red) {
        this.red = red;
        return this;
    }
}
