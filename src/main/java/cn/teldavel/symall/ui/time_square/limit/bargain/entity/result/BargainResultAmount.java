/*
 * One segment of the amount wording: its text and whether it is drawn in the highlight colour.
 * Segments are joined in list order to form the full amount line.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity.result;

import java.io.Serializable;

/**
 * 砍价结果金额
 */
public class BargainResultAmount implements Serializable {
    private String name; // 文案
    private boolean red; // 是否高亮

    public String getName() {
        return name;
    }

    public BargainResultAmount setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public BargainResultAmount setRed(boolean red) {
        this.red = red;
        return this;
    }
}
