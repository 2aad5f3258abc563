/*
 * Runs a web page alongside a voice confirmation flow for the order carried in the intent's
 * "queryWalletPayRes" extra. Holding the record icon starts recording through the view model after
 * a 300 ms delay, and releasing it stops recording. The view model's record and play LiveData
 * states then switch between the recording panel and the playback panel. Submitting uploads the
 * file, then submits its URL with the order id. A returned task id starts polling identifySound
 * once a second until a final status arrives, and a passing result leads to skipAction, which
 * opens the next screen and closes this one.
 */
package com.zalvarex.module.advance.activity.etc_handle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.CompoundButton;

import com.base.library.util.MyRxPermissions;
import com.base.library.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalvarex.common.base.YXTBaseWebActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;
import com.zalvarex.module.advance.databinding.ActivityProductNotificationBinding;
import com.zalvarex.module.advance.dialog.AdvTipDialog;
import com.zalvarex.module.advance.viewmodel.ProductNotificationViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ProductNotificationActivity extends YXTBaseWebActivity {

    ActivityProductNotificationBinding binding;
    ProductNotificationViewModel viewModel;

    AudioManager audioManager;
    /**
     * Music stream volume saved by setVolume(true) when playback starts, and written back by
     * setVolume(false).
     */
    int currentVolume;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_product_notification;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ActivityProductNotificationBinding) getViewDataBinding();
        setTitleColor(Color.parseColor("#FF1A1A23"));
        setTitleTextColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(ProductNotificationViewModel.class);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }


    /**
     * Read from the intent in initIntent and used by initViewData, subRecorder and skipAction; it
     * must be non-null, since initViewData reads its soundInfo directly.
     */
    QueryWalletPayRes queryWalletPayRes;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        queryWalletPayRes = intent.getParcelableExtra("queryWalletPayRes");
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        title = "产品告知页";
        setTitleDate(title, R.mipmap.icon_back_white, 0);

        binding.tvMessage.setText(queryWalletPayRes.soundInfo);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unchecking cbPlay here fires its listener, which also resets the play time and progress
        // and restores the saved volume.
        viewModel.stopRecording();
        viewModel.stopPlayRecording();
        if (binding.cbPlay.isChecked()) {
            binding.cbPlay.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag makes the polling stream's takeWhile end it as well, not only the
        // dispose below.
        isLoopIdentify = false;
        if (identifyDisposable != null) {
            identifyDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //点击录音
        binding.ivRecording.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true at the end consumes ACTION_DOWN, which is what lets the matching
                // ACTION_UP or ACTION_CANCEL reach this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 开始录音
                    startRecording();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // 停止录音
                    viewModel.stopRecording();
                    // Removing the pending runnable and nulling the field means a press shorter
                    // than 300 ms never starts recording; the runnable itself also checks the
                    // field in case it was already dequeued.
                    binding.getRoot().removeCallbacks(runRecording);
                    runRecording = null;
                }
                return true;
            }
        });

        //点击播放
        binding.cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The unchecked branch runs whenever cbPlay is cleared, whether by the user,
                // onStop, resetRecordUI, a play error or the end of playback.
                if (isChecked) {
                    viewModel.playRecording();
                    setVolume(true);
                } else {
                    binding.tvPlayTime.setText("00:00");
                    binding.pbTime.setProgress(0);
                    viewModel.stopPlayRecording();
                    setVolume(false);
                }
            }
        });
        //重新录制
        binding.tvReRecorded.setOnClickListener(view -> {
            resetRecordUI();
        });

        //提交录音
        binding.tvSubmit.setOnClickListener(view -> {
            uploadRecorder();
        });

        viewModel.ldRecordState.observe(this, recordState -> {
            switch (recordState.state) {
                case ProductNotificationViewModel.RECORD_STATE_START://开始录音
                    binding.animRecording.setVisibility(View.VISIBLE);
                    break;
                case ProductNotificationViewModel.RECORD_STATE_RECORDING://录音中，超过120秒自动停止
                    binding.animRecording.setVisibility(View.VISIBLE);
                    // Checked on every RECORDING update, so a take reaching 120 seconds is stopped
                    // and then arrives at the STOP case below.
                    if (viewModel.getRecorderDuration() >= 120) {
                        viewModel.stopRecording();
                    }
                    break;
                case ProductNotificationViewModel.RECORD_STATE_ERROR://录音失败
                    showToast("录制音频失败，请重新录制");
                    break;
                case ProductNotificationViewModel.RECORD_STATE_STOP://结束录音
                    binding.animRecording.setVisibility(View.INVISIBLE);
                    // Example: a 5-second take only shows a toast and leaves the recording panel
                    // visible for another try, while a 6-second take switches to the playback
                    // panel.
                    if (viewModel.getRecorderDuration() <= 5) {
                        showToast("录制时间太短，请重新录制");
                        return;
                    }
                    binding.viewRecording.setVisibility(View.GONE);
                    binding.viewPlay.setVisibility(View.VISIBLE);
                    binding.tvRecordTime.setText(viewModel.getPlayTimeStr(viewModel.getPlayDuration()));
                    break;
            }
        });

        viewModel.ldPlayState.observe(this, playState -> {
            switch (playState.state) {
                case ProductNotificationViewModel.PLAY_STATE_START://准备开始播放
                    binding.tvPlayTime.setText("00:00");
                    binding.tvRecordTime.setText(viewModel.getPlayTimeStr(viewModel.getPlayDuration()));
                    break;
                case ProductNotificationViewModel.PLAY_STATE_PLAYING://播放中
                    binding.tvPlayTime.setText(viewModel.getPlayTimeStr(viewModel.getPlayTime()));
                    // The maximum is reset on every update, so the bar follows getPlayDuration
                    // even if that value changes after playback starts.
                    binding.pbTime.setMax(viewModel.getPlayDuration());
                    binding.pbTime.setProgress(viewModel.getPlayTime());
                    break;
                case ProductNotificationViewModel.PLAY_STATE_ERROR://播放失败
                    binding.cbPlay.setChecked(false);
                    showToast("播放音频失败");
                    break;
                case ProductNotificationViewModel.PLAY_STATE_STOP://录音播放完成
                    // The checkbox is disabled for 200 ms and then unchecked; unchecking runs the
                    // listener's stop branch, so playback state and volume are reset there too.
                    binding.cbPlay.setEnabled(false);
                    binding.cbPlay.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.cbPlay.setEnabled(true);
                            binding.cbPlay.setChecked(false);
                            setVolume(false);
                        }
                    },200);
                    break;
            }
        });
    }

    /**
     * 重新录制ui设置
     */
    private void resetRecordUI() {
        // Unchecking first lets the cbPlay listener stop playback and restore volume; hiding the
        // convert title and info clears a result left by a failed recognition.
        binding.cbPlay.setChecked(false);
        viewModel.stopPlayRecording();
        binding.tvPlayTime.setText("00:00");
        binding.tvRecordTime.setText("00:00");
        binding.pbTime.setProgress(0);
        binding.viewRecording.setVisibility(View.VISIBLE);
        binding.viewPlay.setVisibility(View.GONE);
        binding.tvConvertTitle.setVisibility(View.GONE);
        binding.tvConvertInfo.setVisibility(View.GONE);
    }

    /**
     * 延迟开始录音的任务，松开按钮时置空
     */
    Runnable runRecording;

    /**
     * The token reaches page script only when pageUrl passes UrlConfig.isAppUrl; any other page
     * gets null. getUserId_2 below applies the same check.
     */
    @Override
    @JavascriptInterface
    public java.lang.String getUserToken() {
        return UrlConfig.isAppUrl(pageUrl) ? ServiceManage.getInstance().getUserService().getUserToken() : null;
    }

    @Override
    @JavascriptInterface
    public String getUserId_2() {
        return UrlConfig.isAppUrl(pageUrl) ? ServiceManage.getInstance().getUserService().getUserId() : null;
    }

    @Override
    @JavascriptInterface
    public void appInternalJump(String strData) {
        // WebView calls JavascriptInterface methods on a background thread, so the page navigation
        // is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IAppService iappService = ServiceManage.getInstance().getAppService();
                if (iappService != null) {
                    iappService.uriHandlePage(ProductNotificationActivity.this, strData);
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void watchMovie(String str) {

    }

    /**
     * Same hand-off as the one-argument version, but when isfinish is true it also closes this
     * screen, whether or not an app service was found.
     */
    @JavascriptInterface
    public void appInternalJump(String strData, boolean isfinish) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IAppService iappService = ServiceManage.getInstance().getAppService();
                if (iappService != null) {
                    iappService.uriHandlePage(ProductNotificationActivity.this, strData);
                }
                if (isfinish) {
                    finish();
                }
            }
        });

    }


    public void startRecording() {
        RxPermissions rxPermissions = new MyRxPermissions(this);
        // Recording is scheduled only when both permissions are already held. Otherwise they are
        // requested, and even when granted nothing starts until the next press; a refusal shows a
        // toast.
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            // The runnable is assigned to runRecording inside the call so a later ACTION_UP can
            // find it and cancel it.
            binding.getRoot().postDelayed(runRecording = new Runnable() {
                @Override
                public void run() {
                    if (runRecording != null) {
                        viewModel.startRecording(mContext);
                    }
                }
            }, 300);
        } else {
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .subscribe(b -> {
                        if (!b) {
                            showToast("请手动打开录音权限");
                        }
                    });
        }
    }

    public void setVolume(boolean isOpen) {
        if (isOpen) {
            // The current level is saved before the stream is raised to its maximum. The audio
            // mode is then set to communication and the speakerphone is turned on.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_SHOW_UI);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
        } else {
            // Writes back the level saved by the last setVolume(true) call and returns the mode to
            // normal.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_SHOW_UI);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    public void uploadRecorder() {
        // On success the loading dialog stays up through subRecorder and any polling; only the
        // failure branch hides it here.
        showLoadingDialog();
        viewModel.uploadRecorder(this, viewModel.mRecorderPath).observe(this, iResultData -> {
            if (iResultData.isSuccess()) {
                subRecorder();
            } else {
                showToast("上传录音文件失败");
                hideDialog();
            }
        });
    }

    public void subRecorder() {
        showLoadingDialog();
        viewModel.subRecorder(queryWalletPayRes.etcOrderId, viewModel.mRecorderUrl).observe(this, iResultData -> {
            if (iResultData.isSuccess()) {
                // Only a non-empty String result is taken as a task id to poll. Null, empty or
                // non-String data counts as an immediate pass and goes straight to skipAction.
                if (iResultData.getData() instanceof String && !((String) iResultData.getData()).isEmpty()) {
                    identifyTaskId = iResultData.getData().toString();
                    loopIdentify();
                } else {
                    hideDialog();
                    skipAction();
                }
            } else {
                hideDialog();
                showToast(iResultData.getMessage());
            }
        });
    }

    private String identifyTaskId;
    private boolean isLoopIdentify = false;
    private Disposable identifyDisposable;

    private void loopIdentify() {
        // Without a task id from subRecorder there is nothing to poll.
        if (identifyTaskId == null) {
            return;
        }
        isLoopIdentify = true;
        if (identifyDisposable != null) {
            identifyDisposable.dispose();
        }
        // The first tick comes after 1000 ms and then one every second, each calling identify on
        // the main thread. Any earlier subscription is disposed first, so only one interval drives
        // polling.
        identifyDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .takeWhile(aLong -> isLoopIdentify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        identify();
                    }
                });
    }

    private void identify() {
        showLoadingDialog();
        // Each call observes a fresh result. Status 1 moves on, 2 keeps polling, and 0 shows the
        // recognized text and a re-record prompt. Any other status, or a failed or empty result,
        // stops polling and shows the message.
        viewModel.identifySound(viewModel.mRecorderUrl, identifyTaskId).observe(this, iResultData -> {
            if (iResultData.isSuccess() && iResultData.getData() != null) {
                if (iResultData.getData().getStatus() == 1) {
                    //识别成功
                    hideDialog();
                    isLoopIdentify = false;
                    identifyTaskId = null;
                    skipAction();
                } else if (iResultData.getData().getStatus() == 2) {
                    //识别中
                    isLoopIdentify = true;
                    // Calling loopIdentify again disposes the running interval and starts a new
                    // one, so the next tick comes one second after this response.
                    loopIdentify();
                } else if (iResultData.getData().getStatus() == 0) {
                    //识别失败
                    hideDialog();
                    isLoopIdentify = false;
                    identifyTaskId = null;
                    binding.tvConvertTitle.setVisibility(View.VISIBLE);
                    binding.tvConvertInfo.setVisibility(View.VISIBLE);
                    // A null sound text or prompt text is shown as an empty string; the dialog
                    // button resets the UI so the user can record again.
                    binding.tvConvertInfo.setText(iResultData.getData().getSoundTxt() == null ? "" : iResultData.getData().getSoundTxt());
                    AdvTipDialog.Builder builder = new AdvTipDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage(iResultData.getData().getPromptTxt() == null ? "" : iResultData.getData().getPromptTxt());
                    builder.setStrBtn1("重新录制");
                    builder.setPositiveButtonClickListener((di, i) -> {
                        di.dismiss();
                        resetRecordUI();
                    });
                    builder.create().show();
                } else {
                    // 识别异常
                    hideDialog();
                    isLoopIdentify = false;
                    identifyTaskId = null;
                    ToastUtil.showToast(this, iResultData.getMessage());
                }
            } else {
                // 识别异常
                hideDialog();
                isLoopIdentify = false;
                identifyTaskId = null;
                ToastUtil.showToast(this, iResultData.getMessage());
            }
        });
    }

    private void skipAction() {
        // These are the extras this screen was started with. Dropping "url" keeps this page's web
        // address out of the next screen's bundle.
        Bundle bd = getIntent().getExtras();
        bd.remove("url");
        // Example: signContractFlag 0 with firstRechargeFlag 1 goes to SSQCompleteActivity.
        // signContractFlag 1 goes to the success page with soundRecordFlag set to 0, so that page
        // offers signing instead of recording.
        if (queryWalletPayRes.signContractFlag != 1 && queryWalletPayRes.firstRechargeFlag == 1) {
            ActivityJumpUtil.startActivity(((Activity) mContext), SSQCompleteActivity.class, bd);
        } else {
            queryWalletPayRes.soundRecordFlag = 0;
            bd.putParcelable("queryWalletPayRes", queryWalletPayRes);
            ActivityJumpUtil.startActivity(((Activity) mContext), ProductNotificationSuccessActivity.class, bd);
        }
        finish();
    }
}
