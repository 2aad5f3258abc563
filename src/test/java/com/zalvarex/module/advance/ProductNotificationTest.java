package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalvarex.module.advance.activity.etc_handle.ProductNotificationActivity;
import com.zalvarex.module.advance.activity.etc_handle.ProductNotificationSuccessActivity;
import com.zalvarex.module.advance.activity.etc_handle.ProductNotificationVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import stubs.media.Microphone;
import stubs.media.Playback;

/**
 * A user whose new ETC waits for its product notice is asked on the home tab to read it and confirm it aloud:
 * 提交 shows only once something is recorded; a silent recording is refused by the voice check and recorded again;
 * a spoken one is uploaded, passes, and the notice is done. Or to watch its video: 下一步 shows only once the video has
 * played to its end, and the watch is reported. Either way the success page names the user's own new ETC.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductNotificationTest extends AdvanceJobTestBase {

    @After
    public void quiet() {
        Microphone.off();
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
        assertTrue(successMessage(started(notice, ProductNotificationSuccessActivity.class)).contains("藏A·90000"));
        assertEquals(2, objectStore.objects.size());
        assertEquals(0, backend.<Map<String, Map<String, Object>>>get("advHandlings").get("13900000000").get("soundRecordFlag"));
    }

    @Test
    public void noticeVideoWatchedToItsEnd() throws Exception {
        signIn("13700000000");
        Playback.install();
        openHomeTab();
        waitFor("notice", () -> clickInDialog("了解产品内容"));
        ProductNotificationVideoActivity video = Robolectric.buildActivity(ProductNotificationVideoActivity.class,
                started(homeHost.get(), ProductNotificationVideoActivity.class)).setup().get();
        video.findViewById(R.id.btnPlay).performClick();
        Playback.surfaces(video.getWindow().getDecorView()); // the player's view shows
        View next = video.findViewById(R.id.btnNext);
        waitFor("playing", Playback::playing);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(next.isShown()); // half of it watched

        waitFor("played to its end", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return next.isShown();
        });
        next.performClick();
        assertTrue(successMessage(started(video, ProductNotificationSuccessActivity.class)).contains("藏A·70000"));
        assertEquals(0, backend.<Map<String, Map<String, Object>>>get("advHandlings").get("13700000000").get("videoFlag"));
    }

    /** The message of the success page this intent opens. */
    static String successMessage(Intent intent) {
        ProductNotificationSuccessActivity success = Robolectric.buildActivity(ProductNotificationSuccessActivity.class, intent).setup().get();
        return ((TextView) success.findViewById(R.id.tvMessage)).getText().toString();
    }

    /** Holds the record button six seconds while the microphone hears samples of this level. */
    void record(ProductNotificationActivity notice, short level) throws Exception {
        Microphone.hear(level);
        View button = notice.findViewById(R.id.ivRecording);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor("recording", () -> notice.findViewById(R.id.animRecording).getVisibility() == View.VISIBLE);
        Thread.sleep(6000); // the app takes no recording of five seconds or less
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor("recorded", () -> notice.findViewById(R.id.viewPlay).isShown());
    }
}
