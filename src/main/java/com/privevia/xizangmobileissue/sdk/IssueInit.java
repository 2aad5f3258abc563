/*
 * Static setup for the issuing SDK. initIssueChannel stores the channel number, server address and
 * AES key in static RemoteConstant fields. initIssueLog settles the device ID, configures the
 * shared MarsXLogInit logger for a debug or release build and opens it. It then logs the caller's
 * LogInfo and the app and device summary from systemInfo, and flushes. Because all values live in
 * static fields, a later call overwrites them.
 */
package com.privevia.xizangmobileissue.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.app.library.remote.data.constans.RemoteConstant;
import com.privevia.log.LogInfo;
import com.privevia.log.LogUtil;
import com.privevia.log.MarsXLogInit;

import java.io.File;
import java.util.UUID;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class IssueInit {


  private static final String TAG = "IssueInit";

  /**
   * Given to MarsXLogInit.setPUBKEY only in release builds; debug builds pass an empty string
   * instead.
   */
  public static final String PUB_KEY =
      "70972aaab2e2ed62167623bad1ad1f8bc0f1b9fe71bcdf8786de763cf736b0968882919562a187f9cb26d239b8ffcdd4ba29e9938ad574afb2b64cb1c78fd4e5";


  /**
   * 获取当前应用的所有日志文件，压缩成Zip文件。
   * @return 返回压缩好的的zip文件
   */
  public static File getAppAllLogFileZip(Context context){
    return   LogUtil.getAppAllLogFileZip(context);
  }

  /**
   * 获取唯一的UUID
   */
  private static String getUniqueUUID() {
    String keys = UUID.randomUUID().toString();
    // Random UUID text with the current milliseconds prefixed is hashed into a name-based UUID,
    // and dropping its four dashes leaves 32 hex characters; the bytes come from the platform
    // default charset.
    UUID uuid = UUID.nameUUIDFromBytes((String.valueOf(System.currentTimeMillis()) + keys).getBytes());
    return uuid.toString().replaceAll("-","");
  }



  /**
   * 初始化发行渠道参数
   * @param accessNo 渠道编号
   * @param baseUrl  服务器地址
   * @param aesKey   对称解密密钥
   */
  public static void  initIssueChannel(String accessNo,String baseUrl,String aesKey){
    // Each value is stored as passed, with no null or empty check, and stays in effect until the
    // next call.
    RemoteConstant.ACCESS_NO=accessNo;
    RemoteConstant.BASE_URL=baseUrl;
    RemoteConstant.AES_KEY=aesKey;
  }

  /**
   * 初始化发行渠道日志信息
   * @param isDebug 是否是调试版本
   * @param deviceUniqueId  设备唯一ID
   * @param context  上下文
   * @param logInfo 日志信息
   */
  public static void  initIssueLog(boolean isDebug, String deviceUniqueId, Context context, LogInfo logInfo){
    // An empty argument with no stored ID generates one, a non-empty argument replaces the stored
    // ID, and an empty argument with an ID already stored keeps it, so repeat calls without an ID
    // leave it unchanged.
    if(TextUtils.isEmpty(deviceUniqueId)&&TextUtils.isEmpty(RemoteConstant.deviceUniqueId)) {
      RemoteConstant.deviceUniqueId = getUniqueUUID();
    } else if(!TextUtils.isEmpty(deviceUniqueId)){
      RemoteConstant.deviceUniqueId =deviceUniqueId;
    }
    // All settings go to the shared MarsXLogInit instance before openXlog below, so any new
    // setting belongs above that call.
    MarsXLogInit.getInstance().setXlogOpenStatus(false);
    MarsXLogInit.getInstance().setDebugStatus(isDebug);
    if (isDebug) {
      MarsXLogInit.getInstance().setPUBKEY("");
      MarsXLogInit.getInstance().setConsoleLogOpen(true);
      MarsXLogInit.getInstance().setLogFileNamePrefix("Debug");
    }else {
      MarsXLogInit.getInstance().setPUBKEY(PUB_KEY);
      MarsXLogInit.getInstance().setConsoleLogOpen(false);
      MarsXLogInit.getInstance().setLogFileNamePrefix("Release");
    }
    MarsXLogInit.getInstance().openXlog(context);
    LogUtil.logPrintInfo(logInfo);
    LogUtil.i(TAG, systemInfo(context));
    LogUtil.appenderFlush(false);
  }

  /**
   * Any Throwable is logged and whatever was appended so far is returned, so a failed package
   * lookup yields an empty string rather than an exception.
   */
  public static String systemInfo(Context context) {
    StringBuilder systemInfoStringBuilder = new StringBuilder();
    try {
      String appVersionName = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName,0).versionName;
      long appVersionCode = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName,0).versionCode;

      // Each value sits in brackets followed by a space, except the last; null Build fields print
      // as the text null.
      systemInfoStringBuilder.append("APP.VESIONNAME:[").append(appVersionName).append("] ").
          append("APP.VERSIONCODE:[").append(appVersionCode).append("] ").
          append("VERSION.RELEASE:[").append(Build.VERSION.RELEASE).append("] ").
          append("VERSION.CODENAME:[").append(Build.VERSION.CODENAME).append("] ").
          append("VERSION.INCREMENTAL:[").append(Build.VERSION.INCREMENTAL).append("] ").
          append("BOARD:[").append(Build.BOARD).append("] ").
          append("DEVICE:[").append(Build.DEVICE).append("] ").
          append("DISPLAY:[").append(Build.DISPLAY).append("] ").
          append("FINGERPRINT:[").append(Build.FINGERPRINT).append("] ").
          append("HOST:[").append(Build.HOST).append("] ").
          append("MANUFACTURER:[").append(Build.MANUFACTURER).append("] ").
          append("MODEL:[").append(Build.MODEL).append("] ").
          append("PRODUCT:[").append(Build.PRODUCT).append("] ").
          append("TAGS:[").append(Build.TAGS).append("] ").
          append("TYPE:[").append(Build.TYPE).append("] ").
          append("USER:[").append(Build.USER).append("]");
    } catch (Throwable e) {
      LogUtil.e(TAG, "异常信息:" + ExceptionUtils.getStackTrace(e));
    }
    return systemInfoStringBuilder.toString();
  }
}
