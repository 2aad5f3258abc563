/*
 * Records a spoken notice to an MP3 file, plays it back, uploads it and submits its URL; it also
 * runs the voice recognition and video confirmation calls. Recording and playback report progress
 * as DefaultState codes on ldRecordState and ldPlayState. The start time, duration, recorder and
 * player are shared between the callbacks and the getters. startRecording sets mRecorderPath,
 * which playRecording needs, and a successful upload stores mRecorderUrl. onCleared stops any
 * recording and releases the player.
 */
package com.zalvarex.module.advance.viewmodel;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.buihha.audiorecorder.Mp3Recorder;
import com.zalvarex.common.bean.DefaultState;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSManager;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.IdentifyResult;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductNotificationViewModel extends BaseViewModel {
    /**
     * Record codes reuse the same numbers as the play codes, so each code must be read against the
     * LiveData it came from.
     */
    public static final int RECORD_STATE_START = 1;
    public static final int RECORD_STATE_RECORDING = 2;
    public static final int RECORD_STATE_ERROR = 3;
    public static final int RECORD_STATE_STOP = 4;

    public static final int PLAY_STATE_START = 1;
    public static final int PLAY_STATE_PLAYING = 2;
    public static final int PLAY_STATE_ERROR = 3;
    public static final int PLAY_STATE_PAUSE = 4;
    public static final int PLAY_STATE_STOP = 5;

    public MutableLiveData<DefaultState> ldPlayState = new MutableLiveData<>();
    public MutableLiveData<DefaultState> ldRecordState = new MutableLiveData<>();
    private Mp3Recorder mRecorder;
    public String mRecorderUrl;
    public String mRecorderPath;
    private MediaPlayer mediaPlayer;
    private Disposable disposablePlaying;
    /**
     * Zero means no start time is known, and onRecording relies on this to report its first sample
     * as START.
     */
    private long startRecorderTime;
    /**
     * Whole seconds, truncated: a recording from 10000 ms to 14700 ms gives 4700 / 1000 = 4.
     */
    private int mRecorderDuration;

    public void startRecording(Context mContext) {
        // The recorder is built lazily and dropped again in onStop and onError, so each recording
        // after a stop or a failure gets a fresh recorder and listener.
        if (mRecorder == null) {
            mRecorder = new Mp3Recorder();
            mRecorder.setOnRecordListener(new Mp3Recorder.OnRecordListener() {
                @Override
                public void onStart() {
                    mRecorderDuration = 0;
                    startRecorderTime = System.currentTimeMillis();
                    ldRecordState.postValue(new DefaultState(RECORD_STATE_START));
                }

                @Override
                public void onStop() {
                    mRecorder = null;
                    mRecorderDuration = (int) ((System.currentTimeMillis() - startRecorderTime) / 1000);
                    startRecorderTime = 0;
                    ldRecordState.postValue(new DefaultState(RECORD_STATE_STOP));
                }

                @Override
                public void onRecording(int amplitude, double db) {
                    // A sample that arrives with no start time starts the clock and reports START.
                    // Later samples update the running duration and report RECORDING.
                    if (startRecorderTime == 0) {
                        startRecorderTime = System.currentTimeMillis();
                        ldRecordState.postValue(new DefaultState(RECORD_STATE_START));
                    } else {
                        mRecorderDuration = (int) ((System.currentTimeMillis() - startRecorderTime) / 1000);
                        ldRecordState.postValue(new DefaultState(RECORD_STATE_RECORDING));
                    }
                }

                @Override
                public void onError() {
                    mRecorder = null;
                    startRecorderTime = 0;
                    ldRecordState.postValue(new DefaultState(RECORD_STATE_ERROR));
                }
            });
        }
        // Ignored while a recording is running, so a second tap neither restarts the recording nor
        // renames the file.
        if (!mRecorder.isRecording()) {
            try {
                String path = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/mp3_temp/";
                // The millisecond timestamp gives each recording its own file name inside the
                // mp3_temp folder of the app's external pictures directory.
                String name = "record" + System.currentTimeMillis() + ".mp3";
                mRecorder.startRecording(path, name);
                // Set only after startRecording returns, so a failed start keeps the previous
                // path, if there is one, for playback.
                mRecorderPath = path + name;
            } catch (IOException e) {
                e.printStackTrace();
                ldRecordState.postValue(new DefaultState(RECORD_STATE_ERROR));
            }
        }
    }

    public void stopRecording() {
        // Does nothing when no recording is running. Otherwise the listener's onStop then clears
        // the recorder and fixes the duration.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stopRecording();
        }
    }

    public void playRecording() {
        // Without a recorded file there is nothing to play, and no state is posted.
        if (mRecorderPath == null || "".equals(mRecorderPath)) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns a reused player to its idle state, so a new data source can be set for
        // each playback.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mRecorderPath);
        } catch (IOException e) {
            e.printStackTrace();
            ldPlayState.postValue(new DefaultState(PLAY_STATE_ERROR));
            return;
        }
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback waits for asynchronous preparation. START is posted and the
                // once-per-second ticker begins before the player itself starts.
                ldPlayState.postValue(new DefaultState(PLAY_STATE_START));
                playTiming();
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (disposablePlaying != null) {
                    disposablePlaying.dispose();
                }
                ldPlayState.postValue(new DefaultState(PLAY_STATE_STOP));
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (disposablePlaying != null) {
                    disposablePlaying.dispose();
                }
                ldPlayState.postValue(new DefaultState(PLAY_STATE_ERROR));
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
    }

    public void playTiming() {
        // Only one ticker runs at a time: any previous one is disposed before a new one is built.
        if (disposablePlaying != null) {
            disposablePlaying.dispose();
        }
        disposablePlaying = new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Ticks that arrive while the player is not playing post nothing, so a paused or
                // finished player stops getting PLAYING updates even before the ticker is
                // disposed.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    ldPlayState.postValue(new DefaultState(PLAY_STATE_PLAYING));
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
        // interval emits its first tick right away, then one every second.
        Flowable
                .interval(0, 1000, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()//当下游不能处理时，则丢弃本次事件
                .subscribeOn(Schedulers.io())//在io线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中回调
                .subscribe((FlowableSubscriber) disposablePlaying);
    }

    public int getPlayTime() {
        if (mediaPlayer != null) {
            Log.e("ProductNotification", "PlayTime" + mediaPlayer.getCurrentPosition() / 1000);
            // Position in whole seconds, truncated, or 0 when no player exists yet.
            return mediaPlayer.getCurrentPosition() / 1000;
        }
        return 0;
    }

    public int getPlayDuration() {
        // Once a player exists, its length in whole seconds is used. Before the first playback,
        // the recorder's own measured duration is returned instead.
        int playDuration = mediaPlayer != null ? mediaPlayer.getDuration() / 1000 : mRecorderDuration;
        Log.e("ProductNotification", "PlayDuration" + playDuration);
        return playDuration;
    }

    public int getRecorderDuration() {
        return mRecorderDuration;
    }


    public void stopPlayRecording() {
        if (disposablePlaying != null) {
            disposablePlaying.dispose();
        }
        // STOP is posted only if the player was actually playing; stopping an idle player posts
        // nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            ldPlayState.postValue(new DefaultState(PLAY_STATE_STOP));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cleans up in order: the ticker, then any recording, then the player. The player is
        // released and nulled, so the getters fall back to their defaults.
        if (disposablePlaying != null) {
            disposablePlaying.dispose();
        }
        stopRecording();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public String getPlayTimeStr(int time) {
        // Formats seconds as two-digit minutes and seconds: 125 gives 125 / 60 = 2 and 125 % 60 =
        // 5, so "02:05".
        return String.format("%02d:%02d", time / 60, time % 60);
    }

    /**
     * 上传录音文件
     */
    public MutableLiveData<IResultData> uploadRecorder(Context mContext, String path) {
        // A new LiveData is made for each call, so each upload has its own result stream.
        MutableLiveData data = new MutableLiveData();
        // The object key is the file name under recording_of_notice/. On success the full URL, the
        // bucket URL plus the key, is both stored in mRecorderUrl and posted. Any failure posts an
        // error with code 0.
        UploadUtils.uploadFileBykey(mContext, "recording_of_notice/" + new File(path).getName(), path, "zylh-etc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(key -> data.postValue(ResponseData.createSuccess(mRecorderUrl = OSSManager.getBucketUrl("zylh-etc") + key)),
                        error -> data.postValue(ResponseData.createError(0, "上传文件失败")));

        return data;
    }

    /**
     * 录音文件提交保存
     */
    public MutableLiveData<IResultData<Object>> subRecorder(String etcOrderId, String url) {

        // Sends the order id and the uploaded recording URL as form fields.
        Map<String, String> map = new HashMap<>();
        map.put("etcOrderId", etcOrderId);
        map.put("soundRecordUrl", url);
        Flowable<?> f = HttpManage.createApi(AdvApi.class).submitNoticeRecord(map);
        return HttpManage.requestLD(f, this, false);
    }

    /**
     * 声音识别
     */
    public MutableLiveData<IResultData<IdentifyResult>> identifySound(String url, String taskId) {
        // taskId is passed through together with the recording URL, and the result arrives as
        // IdentifyResult.
        Map<String, String> map = new HashMap<>();
        map.put("soundRecordUrl", url);
        map.put("taskId", taskId);
        Flowable<?> identifyF = HttpManage.createApi(AdvApi.class).identifySound(map);
        return HttpManage.requestLD(identifyF, this, false);
    }

    public MutableLiveData<IResultData<Object>> subVideoConfirm(String etcOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("etcOrderId", etcOrderId);
        Flowable<?> confirmF = HttpManage.createApi(AdvApi.class).subVideoConfirm(map);
        return HttpManage.requestLD(confirmF, this, false);
    }
}
