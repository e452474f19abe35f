package cn.teldavel.symall.ui.message.chat.customer_service.entity;

import java.io.Serializable;

/**
 * 接收方的消息
 */
public class ReceiverMessage implements Serializable {

}
