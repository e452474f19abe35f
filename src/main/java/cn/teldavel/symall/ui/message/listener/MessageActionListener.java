/*
 * Callback pair a message action reports to: delete or cancel.
 */
package cn.teldavel.symall.ui.message.listener;

public interface MessageActionListener {

    void onDelete();
    void onCancel();
}
