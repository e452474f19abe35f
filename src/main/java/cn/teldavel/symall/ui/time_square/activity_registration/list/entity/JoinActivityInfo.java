/*
 * Holds a title and a list of JoinCountDesc entries; each setter returns this, so values can be
 * set in one chained expression.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list.entity;

import java.util.List;

public class JoinActivityInfo {
    private String title;

    private List<JoinCountDesc> contents;

    public String getTitle() {
        return title;
    }

    public JoinActivityInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<JoinCountDesc> getContents() {
        return contents;
    }

    public JoinActivityInfo setContents(List<JoinCountDesc> contents) {
        this.contents = contents;
        return this;
    }
}
