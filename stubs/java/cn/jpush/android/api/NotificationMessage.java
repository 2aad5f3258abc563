// Stand-in for the JPush SDK (outside push service, not served): a notification push.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationSmallIcon;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", smallIcon=" + notificationSmallIcon + "}";
    }
}
