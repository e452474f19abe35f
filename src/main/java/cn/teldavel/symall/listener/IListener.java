/*
 * Callback contract with four overloads, one per kind of broadcast ListenerManager sends.
 */
package cn.teldavel.symall.listener;

public interface IListener {
    void notifyAllActivity(boolean update);
    void notifyAllActivity(int messageNum);
    void notifyAllActivity(String hisHotData, String serviceNumber);
    void notifyAllActivity(String broadCastType);
}
