// Stand-in for the Xiaomi push SDK: the receiver of push events; the SDK's broadcast carries a MiPushMessage or a
// MiPushCommandMessage under KEY_MESSAGE and is turned into the callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String KEY_MESSAGE = "key_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Callbacks run at once on the receiver's thread, not later on a worker as in the real
        // SDK.
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        if (message instanceof MiPushCommandMessage) {
            onCommandResult(context, (MiPushCommandMessage) message);
            if ("register".equals(((MiPushCommandMessage) message).getCommand())) {
                onReceiveRegisterResult(context, (MiPushCommandMessage) message);
            }
        } else if (message instanceof MiPushMessage) {
            MiPushMessage m = (MiPushMessage) message;
            if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
                onNotificationMessageArrived(context, m);
            } else if (m.isNotified()) {
                onNotificationMessageClicked(context, m);
            } else {
                onReceivePassThroughMessage(context, m);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
