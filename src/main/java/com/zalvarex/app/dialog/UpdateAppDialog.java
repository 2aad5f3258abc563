/*
 * Shows an app update prompt, then tracks download progress inside the same dialog.
 * Builder.create() fills in the version and release notes and passes the update tap to the
 * caller's listener. It also observes UploadAppProgressLive for the activity passed as context,
 * updating the progress bar and closing at 99%. dismiss() removes that activity's observers from
 * the live data, so they stop firing once the dialog is gone.
 */
package com.zalvarex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.util.SystemUtil;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.Version;
import com.zalvarex.app.livedata.UploadAppProgressLive;
import com.zalvarex.app.service.UpdateApkService;

public class UpdateAppDialog extends Dialog {

    Builder builder;

    Context context;

    public UpdateAppDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        //设置状态栏全透明
        final Window window = getWindow();
        // On API 21 and later the status bar is transparent with dark icons, and content lays out
        // under it.
        if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP ){
            window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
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
        // LiveData.removeObservers drops every observer this owner registered on
        // UploadAppProgressLive, not just the one from create().
        if (context != null && context instanceof LifecycleOwner) {
            UploadAppProgressLive.getInstance().removeObservers((LifecycleOwner) context);
        }
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }


    public static class Builder {
        Context context;
        private DialogInterface.OnClickListener
                positiveButtonClickListener;

        Version mVersion;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setVersion(Version version) {
            this.mVersion = version;
            return this;
        }

        /**
         * These are filled by create(), so setProgressBar drives the views of the most recently
         * created dialog; before that it does nothing.
         */
        ProgressBar progressBar;
        TextView tvProgress;

        public void setProgressBar(int progress) {
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            if (tvProgress != null) {
                // Example: progress 42 shows 已下载42%.
                tvProgress.setText("已下载" + progress + "%");
            }
        }


        public UpdateAppDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            UpdateAppDialog dialog = new UpdateAppDialog(context, R.style.UpdateAppDialog);
            View layout = inflater.inflate(R.layout.dialog_update_app, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView tvVersion = layout.findViewById(R.id.tvVersion);
            TextView tvVersionInfo = layout.findViewById(R.id.tvVersionInfo);
            TextView btnUpdate = (TextView) layout.findViewById(R.id.btnUpdate);
            ImageView ivClose = (ImageView) layout.findViewById(R.id.ivClose);


            progressBar = layout.findViewById(R.id.progressBar);
            tvProgress = layout.findViewById(R.id.tvProgress);

            if (mVersion != null) {
                tvVersion.setText(mVersion.versionCode);
                // With no readme, the text falls back to the app name plus a fixed upgrade
                // message.
                tvVersionInfo.setText( mVersion.readme != null ? mVersion.readme :SystemUtil.getAppName(MainApplication.appContext) + "最新版本来啦，升级后体验更顺畅！");

                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's listener receives this dialog with a which value of 0.
                        // After the tap, the button hides and the progress views appear.
                        positiveButtonClickListener.onClick(dialog, 0);

                        v.setVisibility(View.GONE);
                        tvProgress.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                });

                // When forcedUpdating matches UpdateApkService.DEFAULT_APP_FORCE, the close icon
                // is hidden and touches outside do not close the dialog.
                if (mVersion.forcedUpdating == UpdateApkService.DEFAULT_APP_FORCE) {
                    ivClose.setVisibility(View.GONE);
                    dialog.setCanceledOnTouchOutside(false);
                }
            }
            ivClose.setOnClickListener((v) -> {
                        // A forcedUpdating of exactly 1 makes the close icon call
                        // FinishAllActivity on the application instead of dismissing.
                        if (mVersion != null && 1 == mVersion.forcedUpdating) {
                            MainApplication.mainApplication.FinishAllActivity();
                        } else {
                            dialog.dismiss();
                        }
                    }
            );
            // The back key does not close it either.
            dialog.setCancelable(false);
            dialog.setBuilder(Builder.this);

            // 注册进度监听
            UploadAppProgressLive.getInstance().observe((BaseActivity) context, progress -> {
                // Runs for each progress value the observer receives. create() requires the
                // context to be a BaseActivity, because it is cast to serve as the lifecycle
                // owner.
                setProgressBar(progress);
                // At 99 or above the dialog closes, which also removes the observer through
                // dismiss(). Example: 98 only updates the bar, while 99 closes the dialog.
                if (progress >= 99) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }

    }

}
