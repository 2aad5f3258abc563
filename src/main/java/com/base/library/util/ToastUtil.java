/*
 * Shows long toasts, one per kind: an Activity context gets a toast with an inflated custom
 * layout, any other context a standard text toast. Each new message cancels the previous toast in
 * the matching static field before showing its own. showToast ignores null or empty text and falls
 * back to a plain toast if the custom path throws.
 */
package com.base.library.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.library.R;

/**
 * 功能描述 : 提示弹窗
 */
public class ToastUtil {

    /**
     * Last standard toast, cancelled before the next non-Activity message.
     */
    static Toast mToast;
    /**
     * Last custom-layout toast, cancelled before the next Activity message.
     */
    static Toast mMyToast;

    public static void showToast(Context context, String str) {
        if (!StringUtils.isEmpty(str)) {
            try {
                show(context, str);
            } catch (Exception e) {
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
            }
        }
    }

    private static void show(Context context, String str) {
        if (context instanceof Activity) {
            if (mMyToast != null) {
                mMyToast.cancel();
                mMyToast = null;
            }
            // Layout and toast use the application context; the Activity only selects this branch.
            LayoutInflater mLayoutInflater = LayoutInflater.from(context.getApplicationContext());
            View layout = mLayoutInflater.inflate(R.layout.toast_layout, null);
            TextView message = (TextView) layout.findViewById(R.id.snackbar_text);
            message.setText(str);

            mMyToast = new Toast(context.getApplicationContext());
            mMyToast.setView(layout);
            mMyToast.setDuration(Toast.LENGTH_LONG);
            mMyToast.show();
            // Each custom toast's text is also logged at error level.
            Log.e("toast", str);
        } else {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
            mToast = Toast.makeText(context, str, Toast.LENGTH_LONG);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(str);
            mToast.show();
        }
    }

}
