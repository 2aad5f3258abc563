// Stand-in for the JPush SDK (outside push service, not served): a custom (in-app) message push.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + "}";
    }
}
