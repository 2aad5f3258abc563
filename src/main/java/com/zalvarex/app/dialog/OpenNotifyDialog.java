/*
 * Prompts the user to turn on notifications, at most once per seven-day cycle. show() stamps the
 * current time into SharedPreferences, and the static isShowNotifyDialog() compares against that
 * stamp. Callers check the static method first, then build and show a dialog through
 * Builder.create().
 */
package com.zalvarex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.util.NotificationsUtils;
import com.base.library.util.SPUtils;
import com.zalvarex.app.R;

public class OpenNotifyDialog extends Dialog {

    Builder builder;

    Context context;

    /**
     * Length of the wait between prompts, in days.
     */
    public static final int cycle = 7;


    @Override
    public void show() {
        // The stamp is saved on every show() call, whichever button later closes the dialog.
        SPUtils.instance().put("SP_LAST_OPEN_NOTIFY_DIALOG_TIME", System.currentTimeMillis()).apply();
        super.show();
    }

    public static boolean isShowNotifyDialog() {
        long time = SPUtils.instance().getLong("SP_LAST_OPEN_NOTIFY_DIALOG_TIME", 0);

        // Seven days is 604,800,000 ms, which still fits in an int. With no stored stamp the
        // default 0 makes the difference huge, so the first check returns true. A prompt shown 8
        // days ago also gives true; one shown 6 days ago gives false.
        return System.currentTimeMillis() - time > (1000 * 60 * 60 * 24 * cycle);
    }

    public OpenNotifyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        //设置状态栏全透明
       final Window window = getWindow();
        // On API 21 and later the status bar becomes transparent with dark icons, and the layout
        // runs beneath it.
        if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }


    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }


        public OpenNotifyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            OpenNotifyDialog dialog = new OpenNotifyDialog(context, R.style.UpdateAppDialog);
            View layout = inflater.inflate(R.layout.dialog_open_notify, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView btn1 = layout.findViewById(R.id.btn1);

            ((ImageView) layout.findViewById(R.id.ivClose)).setOnClickListener((v) -> {
                dialog.dismiss();
            });

            // Hands off to NotificationsUtils with the button's context, then closes the dialog in
            // either case.
            btn1.setOnClickListener((v) ->{
                NotificationsUtils.openNotifications(v.getContext());
                dialog.dismiss();
            });
            btn1.setVisibility(View.VISIBLE);


            // The back key does not dismiss it; only the close icon or the button does.
            dialog.setCancelable(false);
            dialog.setBuilder(Builder.this);

            return dialog;
        }

    }

}
