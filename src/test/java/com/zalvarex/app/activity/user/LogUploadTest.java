/*
 * Starts the object store, signs in, writes a log line, and taps the upload entry in settings. It
 * then waits for the success toast and looks for an uploaded object that meets three conditions:
 * its key starts with the phone's prefix, it names a ble_log_ file, and it holds the written line.
 */
package com.zalvarex.app.activity.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.base.library.util.LogUtil;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Settings → 上传日志: the log files the app wrote (an OBU job's) go into the object store under the user's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest extends ServiceJobsTestBase {

    @Test
    public void logUploadedToObjectStore() throws Exception {
        startOss();
        signIn("13800000021");
        // A known line is written so the uploaded content can be matched later.
        LogUtil.writeLog("OBU connected");
        // Read permission lets the log files be read for upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.viewBind.tvUploadLog.performClick();
        waitFor("uploaded", () -> "日志上传成功，感谢您的反馈".equals(toastText()));
        boolean found = false;
        // The flag is OR-ed across every stored object, so any single match passes, whatever the
        // key order.
        for (Map.Entry<String, byte[]> object : objectStore.objects.entrySet()) {
            found |= object.getKey().startsWith("android_yxt_log/13800000021_") && object.getKey().contains("ble_log_")
                    && new String(object.getValue(), StandardCharsets.UTF_8).contains("OBU connected");
        }
        // On failure the message lists every stored key.
        assertTrue(objectStore.objects.keySet().toString(), found);
    }
}
