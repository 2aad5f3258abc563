/*
 * Walks the ETC cancellation flows against the backend and the object store. Each test signs in
 * and moves screen to screen by building the activity from the intent the previous screen started.
 * On the form it picks a reason from a dialog, requests an SMS code and reads it back from the
 * backend's smsCodes map, and uploads a gallery photo. Then it submits and checks the record the
 * backend stored under cancellation:<subOrderId>. One test fails the first fee-config request to
 * show the submit path asks again. Another takes a fee-bearing V2 ETC through the cashier,
 * simulating the return from the pay app with pause and resume.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.backend.Backend;
import stubs.backend.ServiceEndpoints;

/**
 * Cancel an ETC: read the explanation, pick the ETC, fill the form (reason, code, a hand-held ID photo from the
 * gallery, uploaded to the OSS endpoint), submit, and see the application under review.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelEtcTest extends ServiceJobsTestBase {

    @Before
    public void oss() throws Exception {
        // Each test gets a running object store; the base class's @After stops it and clears the
        // endpoint property.
        startOss();
    }


    @Test
    public void cancelAnEtc() throws Exception {
        signIn("13800000000");
        CancelExplainActivity explain = Robolectric.buildActivity(CancelExplainActivity.class).setup().get();
        // The explanation screen's next button starts the ETC list; nextStarted takes that intent
        // for the next build.
        explain.binding.btnNext.performClick();
        Intent intent = nextStarted();
        CancelEtcListActivity list = Robolectric.buildActivity(CancelEtcListActivity.class, intent).setup().get();
        // Waits for the adapter to hold the ETC and for row 0 to be laid out; rowAt scrolls it
        // into view first.
        waitFor("the ETC", () -> list.binding.rvData.getAdapter().getItemCount() >= 1 && rowAt(list.binding.rvData, 0) != null);
        View row = rowAt(list.binding.rvData, 0);
        assertTrue(shows(row, "12345", true));
        // The first ETC's cancel button leads to the plain form; the second ETC opens the V2 form,
        // as the third test shows.
        row.findViewById(R.id.btnCancelETC).performClick();
        intent = nextStarted();
        assertEquals(CheckCancellationActivity.class.getName(), intent.getComponent().getClassName());

        CheckCancellationActivity form = Robolectric.buildActivity(CheckCancellationActivity.class, intent).setup().get();
        // Exactly one fee-config request on open; the label 注销 shows the config has been applied
        // to the button.
        waitFor("fee config", () -> backend.requests("/cancel/all/getCancelCfg").size() == 1 && "注销".equals(form.binding.btnSend.getText().toString()));
        // reason
        form.binding.tvReason.performClick();
        // The reason dialog fills its options after opening, so the test waits until 不再使用 is shown
        // in it.
        waitFor("reasons", () -> dialog(form) != null && dialog(form).getView() != null && shows(dialog(form).getView(), "不再使用"));
        assertTrue(click(dialog(form).getView(), "不再使用"));
        // The choice reaches tvReason only once the dialog's OK button is pressed.
        dialog(form).getView().findViewById(R.id.btnOK).performClick();
        assertEquals("不再使用", form.binding.tvReason.getText().toString());
        // code
        form.binding.btnGetCode.performClick();
        waitFor("code sent", () -> backend.requests("/send/sendCancellationVerifyCode").size() == 1);
        // The backend keeps each sent code under the mobile number, so the test types the same
        // code the user would receive.
        String code = backend.<Map<String, String>>get("smsCodes").get("13800000000");
        form.binding.etCode.setText(code);
        // photo from the gallery
        pickPhoto(form, form.binding.ivIDCardFront, "idcard.png");
        // The image URL is set only after the upload finishes; exactly one object in the store
        // proves one upload.
        waitFor("photo uploaded", () -> form.binding.ivIDCardFront.getImageUrl() != null && !form.binding.ivIDCardFront.getImageUrl().isEmpty());
        assertEquals(1, objectStore.objects.size());

        form.binding.btnSend.performClick();
        waitFor("submitted", form::isFinishing);
        List<Map<String, Object>> orders = backend.get("afterSaleOrders");
        // The seeded order plus the new one; the new order is read at index 0.
        assertEquals(2, orders.size());
        String id = (String) orders.get(0).get("subOrderId");
        Map<?, ?> record = backend.get("cancellation:" + id);
        assertEquals("不再使用", record.get("refundReason"));
        assertEquals(code, record.get("verifyCode"));
        assertEquals("川A12345", record.get("plateNumber"));
        // The record keeps the URL the image view shows, so the uploaded photo is the one
        // submitted.
        assertEquals(form.binding.ivIDCardFront.getImageUrl(), record.get("handHeldPicUrl"));

        Intent next = nextStarted();
        assertEquals(CancelETCCompleteActivity.class.getName(), next.getComponent().getClassName());
        CancelETCCompleteActivity done = Robolectric.buildActivity(CancelETCCompleteActivity.class, next).setup().get();
        waitFor("under review", () -> shows(done.getWindow().getDecorView(), "审核中"));
    }

    /** The fee config's first request fails; 注销 asks for it again and the application goes through. */
    @Test
    public void submitAfterTheFeeConfigFailed() throws Exception {
        signIn("13800000000");
        // getAndSet returns false on the first call, giving a 500 "网络繁忙". Every later call sees
        // true and throws NotMine, which hands the request to the seeded config.
        AtomicBoolean failed = new AtomicBoolean();
        backend.on("GET", "/cancel/all/getCancelCfg", r -> {
            if (failed.getAndSet(true)) throw new Backend.NotMine("answered by the seeded config");
            throw new Backend.Fail(500, "网络繁忙");
        });
        CancelEtcListActivity list = Robolectric.buildActivity(CancelEtcListActivity.class).setup().get();
        waitFor("the ETC", () -> rowAt(list.binding.rvData, 0) != null);
        rowAt(list.binding.rvData, 0).findViewById(R.id.btnCancelETC).performClick();
        CheckCancellationActivity form = Robolectric.buildActivity(CheckCancellationActivity.class, nextStarted()).setup().get();
        waitFor("fee config failed", () -> backend.requests("/cancel/all/getCancelCfg").size() == 1);
        // The reason is set straight on the text view, skipping the dialog the first test drives.
        form.binding.tvReason.setText("不再使用");
        form.binding.btnGetCode.performClick();
        waitFor("code sent", () -> backend.requests("/send/sendCancellationVerifyCode").size() == 1);
        form.binding.etCode.setText(backend.<Map<String, String>>get("smsCodes").get("13800000000"));
        pickPhoto(form, form.binding.ivIDCardFront, "idcard.png");
        waitFor("photo uploaded", () -> form.binding.ivIDCardFront.getImageUrl() != null);

        form.binding.btnSend.performClick();
        waitFor("submitted", form::isFinishing);
        // Two fee-config requests: the failed one on open and the one 注销 makes before submitting.
        assertEquals(2, backend.requests("/cancel/all/getCancelCfg").size());
        assertEquals(1, backend.requests("/cancel/all/submit").size());
    }

    /**
     * Cancel a V2 ETC (52012) that has a service fee: the form with both card photos, the cashier (both pay types
     * in sight), Alipay paid at the host, then the paid page; the application waits for review.
     */
    @Test
    public void cancelAV2EtcAndPayTheFee() throws Exception {
        signIn("13800000000");
        CancelExplainActivity explain = Robolectric.buildActivity(CancelExplainActivity.class).setup().get();
        explain.binding.btnNext.performClick();
        CancelEtcListActivity list = Robolectric.buildActivity(CancelEtcListActivity.class, nextStarted()).setup().get();
        // At least two ETCs must be listed and row 1 laid out before the second ETC is tapped.
        waitFor("the ETCs", () -> list.binding.rvData.getAdapter().getItemCount() >= 2 && rowAt(list.binding.rvData, 1) != null);
        View row = rowAt(list.binding.rvData, 1);
        assertTrue(shows(row, "67890", true));
        row.findViewById(R.id.btnCancelETC).performClick();
        Intent intent = nextStarted();
        // The second ETC, ending 67890, opens the V2 form instead of the plain one.
        assertEquals(CheckCancellationV2Activity.class.getName(), intent.getComponent().getClassName());

        CheckCancellationV2Activity form = Robolectric.buildActivity(CheckCancellationV2Activity.class, intent).setup().get();
        // The label gains the 20-yuan fee once the V2 form has loaded the fee.
        waitFor("fee", () -> "支付20元并注销".equals(form.binding.btnSend.getText().toString()));
        form.binding.tvReason.performClick();
        waitFor("reasons", () -> dialog(form) != null && dialog(form).getView() != null && shows(dialog(form).getView(), "更换车辆"));
        assertTrue(click(dialog(form).getView(), "更换车辆"));
        dialog(form).getView().findViewById(R.id.btnOK).performClick();
        pickPhoto(form, form.binding.ivCardFront, "front.png");
        // urlCardFront is set after the front photo upload finishes; the back photo is waited on
        // the same way.
        waitFor("front uploaded", () -> form.urlCardFront != null);
        pickPhoto(form, form.binding.ivCardBack, "back.png");
        waitFor("back uploaded", () -> form.urlCardBack != null);
        form.binding.btnSend.performClick();
        waitFor("applied", form::isFinishing);
        // The new order is at index 0; its map is the backend's own, so later state changes show
        // in it.
        Map<String, Object> order = backend.<List<Map<String, Object>>>get("afterSaleOrders").get(0);
        String id = (String) order.get("subOrderId");
        Map<?, ?> record = backend.get("cancellation:" + id);
        assertEquals("E5201", record.get("etcOrderId"));
        assertEquals(form.urlCardBack, record.get("cpuUrlDown"));
        // State 1 right after applying, before the fee is paid.
        assertEquals(1, ((Number) order.get("subOrderState")).intValue());

        intent = nextStarted();
        assertEquals(CancelCashierActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so the return from the pay app can be simulated with pause and
        // resume.
        ActivityController<CancelCashierActivity> controller = Robolectric.buildActivity(CancelCashierActivity.class, intent).setup();
        CancelCashierActivity cashier = controller.get();
        // Both the amount and the two pay-type rows come from backend replies, so they are polled
        // together.
        waitFor("fee and pay types", () -> shows(cashier.viewBind.tvAmount, "20", true) && cashier.viewBind.rvPayType.getChildCount() == 2);
        assertTrue(shows(cashier.viewBind.rvPayType, "支付宝"));
        installAlipay();
        // Row 1 is the second pay type; its viewClick child selects it before paying.
        cashier.viewBind.rvPayType.getChildAt(1).findViewById(R.id.viewClick).performClick();
        cashier.viewBind.btnPay.performClick();
        waitFor("Alipay order", () -> ShadowDialog.getLatestDialog() != null && shows(dialogView(), "确认支付"));
        // Read from the record fetched earlier, which the backend updates in place when the pay
        // order is made.
        assertEquals("ALI_QR_CODE", record.get("payMethod"));
        assertTrue(click(dialogView(), "确认支付"));
        // The started intent carries a deep link whose qrcode URL ends with this sub-order id.
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.example/" + id,
                nextStarted().getDataString());

        // the user pays in Alipay and comes back
        ServiceEndpoints.cancellationPaid(backend, id);
        // The payment is marked done on the backend first; pausing and resuming then makes the
        // cashier check again and finish.
        controller.pause().resume();
        waitFor("paid", cashier::isFinishing);
        assertEquals(CancelPaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The same order map now reads 待审核, set when the payment was recorded.
        assertEquals("待审核", order.get("subOrderStateDesc"));
    }
}
