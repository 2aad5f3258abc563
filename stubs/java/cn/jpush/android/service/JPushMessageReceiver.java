// Stand-in for the JPush SDK (outside push service, not served): a BroadcastReceiver that turns a push broadcast
// (action "cn.jpush.android.intent.<KIND>", extras "title", "content", "icon", "message", "cmd", "registrationId")
// into the matching callback; notifications and messages are dropped while push is stopped.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String PREFIX = "cn.jpush.android.intent.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !action.startsWith(PREFIX)) return;
        String kind = action.substring(PREFIX.length());
        if (kind.equals("REGISTRATION")) {
            onRegister(context, intent.getStringExtra("registrationId"));
            return;
        }
        if (kind.equals("COMMAND")) {
            CmdMessage cmd = new CmdMessage();
            cmd.cmd = intent.getIntExtra("cmd", 0);
            cmd.extra = intent.getExtras();
            onCommandResult(context, cmd);
            return;
        }
        if (JPushInterface.isPushStopped(context)) return;
        if (kind.equals("MESSAGE_RECEIVED")) {
            CustomMessage message = new CustomMessage();
            message.title = intent.getStringExtra("title");
            message.message = intent.getStringExtra("message");
            onMessage(context, message);
            return;
        }
        NotificationMessage n = new NotificationMessage();
        n.notificationTitle = intent.getStringExtra("title");
        n.notificationContent = intent.getStringExtra("content");
        n.notificationSmallIcon = intent.getStringExtra("icon");
        switch (kind) {
            case "NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, n);
                break;
            case "NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, n);
                break;
            case "NOTIFICATION_DISMISSED":
                onNotifyMessageDismiss(context, n);
                break;
            case "NOTIFICATION_UNSHOW":
                onNotifyMessageUnShow(context, n);
                break;
            default:
                break;
        }
    }

    /**
     * The library's receiver also has callbacks such as onConnected and onAliasOperatorResult,
     * which this stub does not declare; it keeps only these seven.
     */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }
}
