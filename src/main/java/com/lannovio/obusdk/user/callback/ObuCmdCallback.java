/*
 * Callback receiving an OBU command's integer result code and data.
 */
package com.lannovio.obusdk.user.callback;

/**
 * Obu命令执行回调
 */
public interface ObuCmdCallback {
    void onObuCmdCallback(int resultCode, String resultData);
}
