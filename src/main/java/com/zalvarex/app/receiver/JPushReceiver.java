/*
 * Receives JPush callbacks and turns two of them into app behavior. An arriving notification is
 * copied into a Message and posted to MessageChangeLiveData so observers elsewhere see it. A
 * command result with code 10000 is unpacked to log a vendor push token with a label for its
 * platform code. The remaining callbacks only delegate to the superclass or do nothing.
 */
package com.zalvarex.app.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zalvarex.app.bean.Message;
import com.zalvarex.app.livedata.MessageChangeLiveData;

public class JPushReceiver extends JPushMessageReceiver {

    public static final String TAG = "JPushReceiver";

    /**
     * 收到自定义消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e(TAG, "收到自定义消息" + customMessage.toString());
    }

    /**
     * 通知展示
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        // Only the title, content and small icon URL are copied. postValue lets this callback run
        // off the main thread, and observers get the value later on the main thread. If two
        // notifications arrive before that dispatch, observers may see only the second.
        Message message = new Message();
        message.title = notificationMessage.notificationTitle;
        message.content = notificationMessage.notificationContent;
        message.iconUrl = notificationMessage.notificationSmallIcon;
        MessageChangeLiveData.getInstance().postValue(message);//消息改变通知

        Log.e(TAG, "收到通知" + notificationMessage.toString());
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    /**
     * 通知消除
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    /**
     * 如果一个消息无法直接展示，则存到本地，以合适的时机展示
     */
    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageUnShow(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }

    /**
     * 各个厂商推送的token返回
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.e(TAG, "[onCommandResult] " + cmdMessage);

        // 10000：厂商token返回
        if (cmdMessage != null && cmdMessage.cmd == 10000 && cmdMessage.extra != null) {
            String token = cmdMessage.extra.getString("token");
            int platform = cmdMessage.extra.getInt("platform");
            // Platform codes 1 to 6 and 8 map to labels. Any other code keeps this default,
            // including 7, or 0 when the Bundle has no "platform" key, since getInt then returns
            // 0.
            String platformStr = "unkown";
            switch (platform) {
                case 1:
                    platformStr = "小米";
                    break;
                case 2:
                    platformStr = "华为";
                    break;
                case 3:
                    platformStr = "魅族";
                    break;
                case 4:
                    platformStr = "OPPO";
                    break;
                case 5:
                    platformStr = "VIVO";
                    break;
                case 6:
                    platformStr = "ASUS";
                    break;
                case 8:
                    platformStr = "FCM";
                    break;
            }
            Log.e(TAG, "获取到 " + platformStr + " 的token:" + token);
        }
    }

}
