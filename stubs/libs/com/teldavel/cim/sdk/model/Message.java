// Stand-in for the maker's CIM IM client: a pushed message.
package com.teldavel.cim.sdk.model;

public class Message {
    private String id;
    private String action;
    private String content;
    private String extra;
    private long timestamp;

    public Message(String id, String action, String content, String extra, long timestamp) {
        this.id = id;
        this.action = action;
        this.content = content;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
