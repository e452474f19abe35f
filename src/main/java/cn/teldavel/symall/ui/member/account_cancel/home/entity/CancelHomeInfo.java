/*
 * Holds the text of the account cancellation start page: a title, a subtitle and the list of rule
 * lines. Unlike the result classes it is not Serializable, so it cannot go into an Intent extra as
 * it stands.
 */
package cn.teldavel.symall.ui.member.account_cancel.home.entity;

import java.util.List;

/**
 * 注销账号首页的内容
 */
public class CancelHomeInfo {

    private String title;
    private String subTitle;
    private List<String> rules;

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

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }
}
