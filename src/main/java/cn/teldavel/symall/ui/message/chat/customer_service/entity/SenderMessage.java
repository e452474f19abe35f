package cn.teldavel.symall.ui.message.chat.customer_service.entity;

import java.io.Serializable;

/**
 * 发送方的消息
 */
public class SenderMessage implements Serializable {

}
