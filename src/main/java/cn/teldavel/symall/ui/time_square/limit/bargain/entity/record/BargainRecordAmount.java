/*
 * One text piece of a record's bargain amount, a name with a red flag that defaults to false;
 * setters return this for chaining.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity.record;

/*
 *   时尚广场-砍价详情-砍价记录-金额
 */
public class BargainRecordAmount {
    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public BargainRecordAmount setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public BargainRecordAmount setRed(boolean red) {
        this.red = red;
        return this;
    }
}
