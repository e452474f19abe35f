/*
 * Holds a notice title and a list of content strings; setters return the same object for chaining,
 * and the list reference is stored as given, not copied.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.retreat.entity;

import java.util.List;

public class RetreatHomeNotice {
    private String title;
    private List<String> contents;

    public String getTitle() {
        return title;
    }

    public RetreatHomeNotice setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<String> getContents() {
        return contents;
    }

    public RetreatHomeNotice setContents(List<String> contents) {
        this.contents = contents;
        return this;
    }
}
