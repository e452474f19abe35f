/*
 * Holds what the page shown after a completed account cancellation displays: a title, a subtitle
 * and a list of reason lines. It is Serializable so it can be passed between screens as an extra;
 * any field stays null until it is set.
 */
package cn.teldavel.symall.ui.member.account_cancel.captcha.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 注销成功页的内容
 */
public class CancelSuccessResult implements Serializable {

    private String title;
    private String subTitle;
    private List<String> reasons;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }
}
