/*
 * Shows a full-screen advert image dialog and limits how often it appears. The Builder restores
 * the saved show count and last-show time from SharedPreferences through SPUtils, but only when
 * the cached advert has the same id. create() then wires the image, close and click-through
 * handlers and gives that same AdvertInfo to the dialog. Callers check isShow() before show().
 * show() bumps the counters and writes the whole AdvertInfo back as JSON under "SP_ADVTER_DIALOG",
 * so the next Builder picks them up.
 */
package com.zalvarex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.base.library.util.SPUtils;
import com.base.library.util.TimeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalvarex.app.R;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.config.ConfigStatistics;

public class AdvterDialog extends Dialog {

    Builder builder;

    Context context;


    AdvertInfo advertInfo;


    public AdvterDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AdvterDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected AdvterDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }


    /**
     * 广告是否满足显示条件
     */
    public boolean isShow() {

        // A frequency of 0 means no limit, a negative value caps the lifetime total at its
        // absolute value, and a positive value caps shows per calendar day. Example: frequency -3
        // with alreadyNum 3 returns false; frequency 2 with two shows yesterday resets the count
        // to 0 and returns true.
        if (advertInfo == null) {
            return false;
        }
        int frequency = advertInfo.frequency;
        if (frequency != 0) {
            if (frequency < 0) { //只弹几次
                if (advertInfo.alreadyNum >= Math.abs(advertInfo.frequency)) {
                    return false;
                }
            } else { //每天弹几次
                if (!TimeUtil.isSameDay(advertInfo.alreadyTime, System.currentTimeMillis())) {
                    // The reset changes only the in-memory object; it reaches storage when show()
                    // persists the info.
                    advertInfo.alreadyNum = 0;
                }

                if (advertInfo.alreadyNum >= Math.abs(advertInfo.frequency)) {
                    return false;
                }
            }
        }

        return true;
    }


    @Override
    public void show() {
        // Counting happens here rather than in isShow(), so only an actual display uses up the
        // quota; create() sets advertInfo before this runs.
        advertInfo.alreadyNum++;
        advertInfo.alreadyTime = System.currentTimeMillis();
        String json = new Gson().toJson(advertInfo);
        // A later Builder reading this key restores these counters when the advert id matches.
        SPUtils.instance().put("SP_ADVTER_DIALOG", json).apply();

        super.show();
    }

    public void init() {
        //设置状态栏全透明
        final Window window = getWindow();
        // On API 21 and later the window draws behind a transparent status bar with dark icons,
        // and the layout extends under it.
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
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }


    public static class Builder {
        Context context;
        AdvertInfo advertInfo;


        public Builder(Context context) {
            this.context = context;
        }


        public AdvterDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            AdvterDialog dialog = new AdvterDialog(context, R.style.UpdateAppDialog);
            View layout = inflater.inflate(R.layout.dialog_advter, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView ivAdvter = layout.findViewById(R.id.ivAdvter);
            // With no advert the image view stays empty, and a tap only records the statistics
            // event.
            if (advertInfo != null) {
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(context).asBitmap().load(advertInfo.url).into(ivAdvter);
            }
            ((ImageView) layout.findViewById(R.id.ivClose)).setOnClickListener((v) -> {
                dialog.dismiss();
            });

            ivAdvter.setOnClickListener((v) -> {
                // The event is logged on every tap; the dialog closes only when there is a
                // non-empty Android link to hand to MessageViewModel.
                ConfigStatistics.onEventObject(context, "event_32");
                if (advertInfo != null && !TextUtils.isEmpty(advertInfo.toUrlAndroid)) {

                    MessageViewModel.uriHandle(context, advertInfo.toUrlAndroid);
                    dialog.dismiss();

                }
            });

            // Not cancelable, so the back key does not close it; only the close icon or a handled
            // click-through does.
            dialog.setCancelable(false);
            dialog.setBuilder(Builder.this);
            // Sharing the same object lets isShow() and show() work on the counters restored by
            // setAdvertInfo.
            dialog.advertInfo = advertInfo;

            return dialog;
        }

        /**
         * Call this before create() for the dialog to get an advert. Counters are copied only when
         * the cached advert's id equals the new one, so a different advert keeps its own values.
         * Any exception while reading or parsing the cache is swallowed, and the argument is
         * stored with whatever counters it has.
         */
        public Builder setAdvertInfo(AdvertInfo advertInfo) {

            //和本地缓存的表示一样 才读取次数
            try {
                String sp_advter_dialog = SPUtils.instance().getString("SP_ADVTER_DIALOG", "");
                AdvertInfo saveAdvertInfo = null;
                if (!TextUtils.isEmpty(sp_advter_dialog)) {
                    saveAdvertInfo = new Gson().fromJson(sp_advter_dialog, AdvertInfo.class);
                }

                if (saveAdvertInfo != null && saveAdvertInfo.id.equals(advertInfo.id)) {
                    advertInfo.alreadyNum = saveAdvertInfo.alreadyNum;
                    advertInfo.alreadyTime = saveAdvertInfo.alreadyTime;
                }

            } catch (Exception ignored) {

            }
            this.advertInfo = advertInfo;

            return this;
        }

    }

}
