/*
 * Walks ETC cancellation for a signed-in user. The list opens the check screen, which loads a fee
 * and checks its inputs in order, showing toasts. It uploads two card photos to the object store
 * and submits the record. The first test then marks the stored cancellation as paid and pauses and
 * resumes the screen until it finishes and opens the completion screen. The second test makes the
 * first fee query fail and checks that submitting still sends a strategy id. Both tests read the
 * submitted JSON body and the backend's stCancellations list directly.
 */
package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zalvarex.module.st.activity.etc_cancellation.CancelETCCompleteActivity;
import com.zalvarex.module.st.activity.etc_cancellation.CancelETCListActivity;
import com.zalvarex.module.st.activity.etc_cancellation.CheckCancellationActivity;
import com.zalvarex.module.st.databinding.ActivityCheckCancellationBinding;
import com.zalvarex.module.st.databinding.ItemActivityCancelEtcListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/**
 * Cancel a truck's ETC: pick it in the list, fill the refund account and the card's balance, add photos of the card
 * from the gallery (uploaded to the OSS stand-in), agree, submit, pay the fee in WeChat (the host) and see the review.
 */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest extends StJobsTestBase {

    @Test
    public void cancelWithRefundAccountPhotosAndFee() throws Exception {
        signInStUser(false);
        startOss();
        CancelETCListActivity list = Robolectric.buildActivity(CancelETCListActivity.class).setup().get();
        waitFor("truck", () -> rvData(list).getChildCount() == 1);
        ItemActivityCancelEtcListBinding row = row(rvData(list), "12345");
        row.btn.performClick();
        Intent checkIntent = nextStarted();
        assertEquals(CheckCancellationActivity.class.getName(), checkIntent.getComponent().getClassName());

        ActivityController<CheckCancellationActivity> controller = Robolectric.buildActivity(CheckCancellationActivity.class, checkIntent).setup();
        CheckCancellationActivity check = controller.get();
        ActivityCheckCancellationBinding b = (ActivityCheckCancellationBinding) check.getViewDataBinding();
        // The send button's label shows the fee once the fee query returns, so it also serves as
        // the sign that loading finished.
        waitFor("fee", () -> "注销并支付20元服务费".contentEquals(b.btnSend.getText()));

        b.etName.setText("张三");
        b.etBank.setText("中国银行南京分行");
        b.etBankNo.setText("6217000000001234");
        b.etBalance.setText("12.5");
        b.etCode.setText("123456");
        b.btnSend.performClick();
        // The checks run before any request: with the fields filled but no photos, the first
        // complaint is the missing front image.
        assertEquals("请上传卡正面图片", toastText());

        pickFromGallery(check, b.ivCardFront, "front.jpg");
        waitFor("front uploaded", () -> objectStore.objects.size() == 1);
        pickFromGallery(check, b.ivCardBack, "back.jpg");
        waitFor("back uploaded", () -> objectStore.objects.size() == 2);
        // Idling runs the posted upload callbacks, so the photos are recorded on the screen before
        // the next submit.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        b.btnSend.performClick();
        // The next check is the agreement box; tapping its label ticks it, as the following assert
        // shows.
        assertEquals("注销前请阅读并同意相关协议", toastText());
        b.tvAgreement.performClick();
        assertTrue(b.cbAgreement.isChecked());
        b.btnSend.performClick();
        waitFor("submitted", () -> !backend.requests("/app/truck-cancellation-car/subCancellationRecord").isEmpty());

        JsonObject body = backend.requests("/app/truck-cancellation-car/subCancellationRecord").get(0).json().getAsJsonObject();
        assertEquals("t1", body.get("etcOrderId").getAsString());
        // The balance is sent as a string in hundredths: 12.5 becomes 1250.
        assertEquals("1250", body.get("cardBalance").getAsString());
        assertEquals("s1", body.get("strategyId").getAsString());
        assertEquals("123456", body.get("verificationCode").getAsString());
        assertTrue(body.get("cpuUrlUp").getAsString().endsWith(".jpg"));
        assertTrue(body.get("cpuUrlDown").getAsString().endsWith(".jpg"));
        List<Map<String, Object>> cancellations = backend.get("stCancellations");
        // A new cancellation is stored with status 1; changing it to 2 below is what the screen
        // sees when it resumes.
        assertEquals(1, cancellations.get(0).get("status"));

        // The fee is paid in WeChat; the user comes back to the app.
        cancellations.get(0).put("status", 2);
        // Each poll pauses and resumes the screen, and the loop ends once the screen has finished
        // after seeing the changed status.
        waitFor("review", () -> {
            controller.pause().resume(); // back from WeChat, once the app has handed the fee over
            return check.isFinishing();
        });
        Intent done = nextStarted();
        assertEquals(CancelETCCompleteActivity.class.getName(), done.getComponent().getClassName());
        // The completion screen gets the stored cancellation's id, so its status lookup finds this
        // record.
        assertEquals(cancellations.get(0).get("cancellationId"), done.getStringExtra("id"));
        CancelETCCompleteActivity complete = Robolectric.buildActivity(CancelETCCompleteActivity.class, done).setup().get();
        waitFor("status", () -> shows(complete.getWindow().getDecorView(), "待审核"));
    }

    /** The fee query failed when the screen opened: submit asks for the fee again and goes on. */
    @Test
    public void submitAfterAFailedFeeQuery() throws Exception {
        signInStUser(false);
        startOss();
        java.util.concurrent.atomic.AtomicInteger feeQueries = new java.util.concurrent.atomic.AtomicInteger();
        // Only the first fee query fails, with a 500 and a message. Later calls throw NotMine, and
        // the submit is still expected to carry strategy s1.
        backend.on("GET", "/app/truck-cancellation-car/queryCancellationFee", r -> {
            if (feeQueries.getAndIncrement() == 0) throw new stubs.backend.Backend.Fail(500, "系统繁忙");
            throw new stubs.backend.Backend.NotMine("");
        });
        // The screen is opened straight from an intent with a phone and etcOrderId, skipping the
        // list.
        CheckCancellationActivity check = Robolectric.buildActivity(CheckCancellationActivity.class,
                new Intent().putExtra("phone", "13900000000").putExtra("etcOrderId", "t1")).setup().get();
        ActivityCheckCancellationBinding b = (ActivityCheckCancellationBinding) check.getViewDataBinding();
        // Both conditions together confirm the failure was shown before the form is filled.
        waitFor("fee failed", () -> feeQueries.get() == 1 && "系统繁忙".equals(toastText()));
        b.etName.setText("张三");
        b.etBank.setText("中国银行南京分行");
        b.etBankNo.setText("6217000000001234");
        // No balance is entered in this test, and the submit is still expected to go through.
        b.etCode.setText("123456");
        pickFromGallery(check, b.ivCardFront, "front.jpg");
        pickFromGallery(check, b.ivCardBack, "back.jpg");
        waitFor("uploaded", () -> objectStore.objects.size() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Ticking the box directly skips the agreement toast checked in the first test.
        b.cbAgreement.setChecked(true);
        b.btnSend.performClick();
        waitFor("submitted", () -> !backend.requests("/app/truck-cancellation-car/subCancellationRecord").isEmpty());
        // Since the first fee query failed, strategy s1 has to come from the query made again at
        // submit.
        assertEquals("s1", backend.requests("/app/truck-cancellation-car/subCancellationRecord").get(0).json().getAsJsonObject().get("strategyId").getAsString());
    }
}
