// Stand-in for the JPush SDK: a pushed notification.
package cn.jpush.android.api;

/**
 * Only five fields; JPush's class carries more, such as msgId.
 */
public class NotificationMessage {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
    public String notificationChannelId;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras
                + "', notificationChannelId='" + notificationChannelId + "'}";
    }
}
