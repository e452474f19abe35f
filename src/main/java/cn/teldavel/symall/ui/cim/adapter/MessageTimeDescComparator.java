/*
 * Sorts messages newest first.
 */
package cn.teldavel.symall.ui.cim.adapter;

import com.teldavel.cim.sdk.model.Message;

import java.util.Comparator;

public class MessageTimeDescComparator implements Comparator<Message> {
    @Override
    public int compare(Message msg1, Message msg2) {
        // The arguments are swapped, so timestamps 5 and 9 give a positive result and 9 sorts
        // first.
        return Long.compare(msg2.getTimestamp(), msg1.getTimestamp());
    }
}
