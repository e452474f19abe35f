/*
 * Holds one customer-service chat entry: the time it was sent, plus a receiver-side and a
 * sender-side message object. Each field is read and replaced through plain getters and setters
 * with no checks, so any of them may be null. The four type constants are string tags that nothing
 * in this class reads.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.entity;

/**
 * 客服消息
 */
public class ServiceMessage {

    public static final String MESSAGE_TYPE_TEXT = "text";
    public static final String MESSAGE_TYPE_IMAGE = "image";
    public static final String MESSAGE_TYPE_ORDER = "order";
    public static final String MESSAGE_TYPE_PRODUCT = "product";

    /**
     * 消息的发送时间
     */
    private String messageTime;

    /**
     * 接收方的消息
     */
    private ReceiverMessage receiverMessage;

    /**
     * 发送方的消息
     */
    private SenderMessage senderMessage;

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public ReceiverMessage getReceiverMessage() {
        return receiverMessage;
    }

    public void setReceiverMessage(ReceiverMessage receiverMessage) {
        this.receiverMessage = receiverMessage;
    }

    public SenderMessage getSenderMessage() {
        return senderMessage;
    }

    public void setSenderMessage(SenderMessage senderMessage) {
        this.senderMessage = senderMessage;
    }
}
