// Stand-in for the maker's CIM IM client: the events a listener receives.
package com.teldavel.cim.sdk;

import android.net.NetworkInfo;

import com.teldavel.cim.sdk.model.Message;
import com.teldavel.cim.sdk.model.ReplyBody;
import com.teldavel.cim.sdk.model.SentBody;

public interface CIMEventListener {
    void onMessageReceived(Message message);

    void onReplyReceived(ReplyBody replyBody);

    void onSendFinished(SentBody sentBody);

    void onNetworkChanged(NetworkInfo networkInfo);

    void onConnectFinished(boolean hasAutoBind);

    void onConnectionClosed();

    void onConnectFailed();

    /** Listeners with a higher order are told first. */
    int getEventDispatchOrder();
}
