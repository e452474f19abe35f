/*
 * One title and content text pair and the element type of the remarks list in VirtualGood; both
 * fields start null.
 */
package cn.teldavel.symall.ui.order.detail.entity.virtual;

public class VirtualRemark {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
