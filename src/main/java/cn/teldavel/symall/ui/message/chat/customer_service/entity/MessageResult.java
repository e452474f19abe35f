/*
 * Pairs an action string with a content string. Both are set and read through plain accessors with
 * no validation.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.entity;

/**
 * 发送商品/订单消息前取回的消息体
 */
public class MessageResult {

    private String action;
    private String content;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
