// Stand-in for the maker's CIM IM client: there is no IM server to reach, so it is never connected and each connect reports a failure after a connect timeout.
package com.teldavel.cim.sdk.web_socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.teldavel.cim.sdk.CIMListenerManager;
import com.teldavel.cim.sdk.model.SentBody;

public class CimPushManager {

    private static final long CONNECT_TIMEOUT = 30_000;

    public static boolean isConnected(Context context) {
        return false;
    }

    public static void connect(Context context, String wsUrl) {
        new Handler(Looper.getMainLooper()).postDelayed(CIMListenerManager::notifyOnConnectFailed, CONNECT_TIMEOUT);
    }

    /** Binding, rooms, reads, requests and closing need a connection, so they do nothing here. */
    public static void bindAccount(Context context, String account) {
    }

    public static void enterRoom(Context context, String userId, String roomId) {
    }

    public static void readMessage(Context context, String imUserId, String msgId) {
    }

    public static void sendRequest(Context context, SentBody body) {
    }

    public static void destroy(Context context) {
    }
}
