/*
 * Contract for handlers that act on a link carried by an internal message.
 */
package com.zalvarex.app.viewmodel.message;

import android.content.Context;

/**
 *
 * @Description:内部消息跳转链接处理
 */
public interface UrlHandle {

    void handle(Context context, String url, String tag);

}
