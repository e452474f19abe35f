/*
 * One text piece of the join section's rest-amount line, a name plus a red flag that defaults to
 * false; setters return this for chaining.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity;

/*
 *   时尚广场-砍价详情-参与砍价-剩余金额
 */
public class BargainRestAmount {
    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public BargainRestAmount setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public BargainRestAmount setRed(boolean red) {
        this.red = red;
        return this;
    }
}
