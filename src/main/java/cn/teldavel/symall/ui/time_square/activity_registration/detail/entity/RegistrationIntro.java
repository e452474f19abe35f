/*
 * Intro section of a registration detail: a heading title and an ordered list of text lines, each
 * shown as one item by RegistrationIntroContentAdapter. The setters chain by returning this.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.detail.entity;

import java.util.List;

public class RegistrationIntro {
    private String title;
    private List<String> detail;

    public String getTitle() {
        return title;
    }

    public RegistrationIntro setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<String> getDetail() {
        return detail;
    }

    public RegistrationIntro setDetail(List<String> detail) {
        this.detail = detail;
        return this;
    }
}
