/*
 * One text piece of the join section's title, a name with a red flag; setters return this so they
 * chain.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity;

/*
 *   时尚广场-砍价详情-参与砍价-文本
 */
public class BargainTitle {
    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public BargainTitle setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public BargainTitle setRed(boolean red) {
        this.red = red;
        return this;
    }
}
