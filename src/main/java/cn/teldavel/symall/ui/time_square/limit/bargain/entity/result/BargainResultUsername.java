/*
 * One segment of the user name line: its text and whether it is drawn in the highlight colour.
 * Segments are joined in list order to form the full name line.
 */
package cn.teldavel.symall.ui.time_square.limit.bargain.entity.result;

import java.io.Serializable;

/**
 * 砍价结果用户名
 */
public class BargainResultUsername implements Serializable {
    private String name; // 名字
    private boolean red; // 是否高亮

    public String getName() {
        return name;
    }

    public BargainResultUsername setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public BargainResultUsername setRed(boolean red) {
        this.red = red;
        return this;
    }
}
