/*
 * Exercises road rescue through the service entry point JumpRoadRescue. The first call opens the
 * form, which the test fills in, choosing an area in the picker and a gallery photo, then submits;
 * it then checks the rescue stored under the plate. A second call for the same plate must open the
 * success screen with a status extra instead of the form. Started intents are drained in order, so
 * the gallery's own intent has to be skipped before the success screen can be read.
 */
package com.zalvarex.module.service.activity.road_rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Request road rescue for a plate: the form (area from the picker, a photo from the gallery) reaches the backend;
 * asking again for the same plate shows the application instead of a new form.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadRescueTest extends ServiceJobsTestBase {

    /**
     * Runs before every test, so the object store is up when the form uploads its photo.
     */
    @Before
    public void oss() throws Exception {
        startOss();
    }


    @Test
    public void requestRescue() throws Exception {
        signIn("13800000014");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // JumpRoadRescue opens a screen only after an asynchronous step, so the test waits for a
        // pending start before popping it.
        ServiceManage.getInstance().getServiceService().JumpRoadRescue(host, "川A12345");
        waitFor("form opened", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(RoadRescueActivity.class.getName(), intent.getComponent().getClassName());

        RoadRescueActivity form = Robolectric.buildActivity(RoadRescueActivity.class, intent).setup().get();
        form.binding.etName.setText("张三");
        form.binding.etPhone.setText("13800000014");
        form.binding.etAddress.performClick();
        // The area picker may show as a dialog or inside the activity window. Confirming it in
        // either place fills the address field, which is checked next.
        assertTrue(click(dialogView(), "确定") || click(form.getWindow().getDecorView(), "确定"));
        assertTrue(form.binding.etAddress.getText().length() > 0);
        form.binding.etAddressDetails.setText("成绵高速K30");
        form.binding.etIdNo.setText("510100199001011234");
        form.binding.etBankNo.setText("6222020200001234567");
        form.binding.etBankName.setText("工商银行成都分行");
        form.binding.etRemark.setText("车辆爆胎");
        // a photo from the gallery
        pickPhoto(form, rowAt(form.binding.rvImage, 0), "tyre.png");
        // The upload is done when the object store holds one object and the image grid has grown
        // from one item to two.
        waitFor("photo uploaded", () -> objectStore.objects.size() == 1 && form.binding.rvImage.getAdapter().getItemCount() == 2);

        form.binding.btnSend.performClick();
        waitFor("submitted", form::isFinishing);
        // Stored rescues are keyed by plate, so the lookup uses the same plate passed to
        // JumpRoadRescue.
        Map<String, Map<String, Object>> rescues = backend.get("roadRescues");
        Map<String, Object> rescue = rescues.get("川A12345");
        assertEquals("张三", rescue.get("contactPerson"));
        assertEquals("成绵高速K30", rescue.get("orderAddress"));
        // orderArea must equal whatever the picker wrote into the address field, so the test does
        // not depend on which area the picker starts on.
        assertEquals(form.binding.etAddress.getText().toString(), rescue.get("orderArea"));
        assertTrue(String.valueOf(rescue.get("imgUrls")).length() > 0);
        Intent next = nextStarted();
        if (next.getComponent() == null) next = nextStarted(); // the gallery's intent went first
        assertEquals(RoadRescueSuccessActivity.class.getName(), next.getComponent().getClassName());

        // asked again: the application is shown
        while (shadowOf(host).getNextStartedActivity() != null) ;
        ServiceManage.getInstance().getServiceService().JumpRoadRescue(host, "川A12345");
        waitFor("application shown", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent again = nextStarted();
        assertEquals(RoadRescueSuccessActivity.class.getName(), again.getComponent().getClassName());
        // The status extra must be 11; reading the default 0 would mean the extra was missing.
        assertEquals(11, again.getIntExtra("status", 0));
    }
}
