package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zalvarex.module.advance.activity.etc_handle.ProductNotificationActivity;
import com.zalvarex.module.advance.activity.etc_handle.ProductNotificationSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Map;

/**
 * J4: a user whose new ETC waits for its product notice is asked on the home tab to read it and confirm it aloud:
 * 提交 shows only once something is recorded; a silent recording is refused by the voice check and recorded again;
 * a spoken one is uploaded, passes, and the notice is done.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductNotificationTest extends AdvanceJobTestBase {

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void voiceNoticeRecordedAndChecked() throws Exception {
        signIn("13900000000");
        openHomeTab();
        waitFor("notice", () -> clickInDialog("阅读产品内容"));
        ProductNotificationActivity notice = Robolectric.buildActivity(ProductNotificationActivity.class,
                started(homeHost.get(), ProductNotificationActivity.class)).setup().get();
        View submit = notice.findViewById(R.id.tvSubmit);
        assertFalse(submit.isShown());
        assertTrue(shows(notice.getWindow().getDecorView(), "本人已阅读并知晓畅行ETC产品说明及会员权益"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        record(notice, (short) 0); // a silent room
        assertTrue(submit.isShown());
        submit.performClick();
        waitFor("refused", () -> clickInDialog("重新录制"));
        assertFalse(submit.isShown());

        record(notice, (short) 8000); // the user reads it aloud
        submit.performClick();
        started(notice, ProductNotificationSuccessActivity.class);
        assertEquals(2, objectStore.objects.size());
        assertEquals(0, backend.<Map<String, Map<String, Object>>>get("advHandlings").get("13900000000").get("soundRecordFlag"));
    }

    /** Holds the record button six seconds while the microphone hears samples of this level. */
    void record(ProductNotificationActivity notice, short level) throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                int n = Math.min(sizeInShorts, 320); // 20 ms at 16 kHz
                for (int i = 0; i < n; i++) audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? level : -level);
                try {
                    Thread.sleep(20); // the real time of 320 samples (Robolectric's SystemClock.sleep only moves its clock)
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n;
            }
        });
        View button = notice.findViewById(R.id.ivRecording);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor("recording", () -> notice.findViewById(R.id.animRecording).getVisibility() == View.VISIBLE);
        Thread.sleep(6000); // the app takes no recording of five seconds or less
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor("recorded", () -> notice.findViewById(R.id.viewPlay).isShown());
    }
}
