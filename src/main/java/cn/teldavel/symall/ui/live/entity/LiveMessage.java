/*
 * Holds one message in the live room, storing content and extra as raw strings and returning them
 * without parsing.
 */
package cn.teldavel.symall.ui.live.entity;

/**
 * 直播间消息; content 与 extra 都是 JSON 字符串
 */
public class LiveMessage {

    private String content;
    private String extra;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
