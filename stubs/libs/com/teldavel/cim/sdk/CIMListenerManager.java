// Stand-in for the maker's CIM IM client: keeps the registered listeners and tells them of connection events.
package com.teldavel.cim.sdk;

import java.util.ArrayList;
import java.util.List;

public class CIMListenerManager {

    private static final List<CIMEventListener> listeners = new ArrayList<>();

    public static void registerMessageListener(CIMEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listeners.sort((a, b) -> Integer.compare(b.getEventDispatchOrder(), a.getEventDispatchOrder()));
        }
    }

    public static void removeMessageListener(CIMEventListener listener) {
        listeners.remove(listener);
    }

    public static void notifyOnConnectFailed() {
        for (CIMEventListener listener : new ArrayList<>(listeners)) {
            listener.onConnectFailed();
        }
    }
}
