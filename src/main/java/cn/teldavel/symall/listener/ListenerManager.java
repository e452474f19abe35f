/*
 * Keeps one shared list of IListener callbacks and fans each sendBroadCast call out to every
 * registered listener, using the notifyAllActivity overload that matches the arguments. Listeners
 * are called in registration order on the caller's thread. Registering the same listener twice
 * makes it receive each broadcast twice.
 */
package cn.teldavel.symall.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {
    public static ListenerManager listenerManager;
    /**
     * A copy-on-write list lets a listener register or unregister from inside its own callback.
     * The loop iterates a snapshot, so that broadcast still reaches the old set and no
     * ConcurrentModificationException is thrown.
     */
    private final List<IListener> iListenerList;

    /**
     * Manager的单例模式获取方法
     *
     * @return Manager的实例
     */
    public static ListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new ListenerManager();
        }
        return listenerManager;
    }

    public ListenerManager() {
        iListenerList = new CopyOnWriteArrayList<IListener>();
    }

    /**
     * @param listener 注册监听，当想要移除的时候也要写remove这个activity实现的的接口
     */
    public void registerListener(IListener listener) {
        iListenerList.add(listener);
    }

    /**
     * 移除监听
     *
     * @param listener listener
     */
    public void unRegisterListener(IListener listener) {
        if (iListenerList.size() <= 0) {
            return;
        }
        if (listener == null) {
            return;
        }
        // If the listener was registered more than once, only its first occurrence is removed.
        iListenerList.remove(listener);
    }

    public static String REFRESH_SUPERMARKET= "refreshSupermarketFragment";
    public static String REFRESH_SHOPPING= "refreshShoppingFragment";
    public static String REFRESH_CART= "refreshCartFragment";
    public static String REFRESH_MINE= "refreshMineFragment";

    /**
     * 提供给我们使用，发送广播用的方法
     *
     * @param update update
     */
    public void sendBroadCast(Boolean update) {
        for (IListener listener : iListenerList) {
            // update is unboxed here, so a null Boolean throws NullPointerException as soon as one
            // listener is registered.
            listener.notifyAllActivity(update.booleanValue());
        }
    }

    public void sendBroadCast(int messageNum) {
        for (IListener listener : iListenerList) {
            listener.notifyAllActivity(messageNum);
        }
    }

    public void sendBroadCast(String broadCastType) {
        for (IListener listener : iListenerList) {
            listener.notifyAllActivity(broadCastType);
        }
    }

    public void sendBroadCast(String hisHotData, String serviceNumber) {
        for (IListener listener : iListenerList) {
            listener.notifyAllActivity(hisHotData,serviceNumber);
        }
    }

}
