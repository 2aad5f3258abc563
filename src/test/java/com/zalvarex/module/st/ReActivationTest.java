package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.st.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.st.activity.etc_activation.UploadCarImageActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityObuActivationProcessBinding;
import com.zalvarex.module.st.databinding.ActivityUploadCarImageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * J10 up to the device: the service module's re-activation opens the photo page by its route; the user adds a photo of
 * the front of the truck and of the OBU on the windscreen (uploaded and recorded on the order), reads the install
 * steps and starts the Bluetooth re-activation.
 */
@RunWith(RobolectricTestRunner.class)
public class ReActivationTest extends StJobsTestBase {

    @Test
    public void photosThenStepsThenBluetoothReActivation() throws Exception {
        signInStUser(false);
        startOss();
        Bundle extras = new Bundle();
        extras.putString("etcOrderId", "t1");
        extras.putString("thirdOrderId", "third-1");
        extras.putString("thirdUserId", "u-1");
        extras.putString("etcNo", "32011901220000012345");
        extras.putString("vehicleCode", "苏A12345");
        extras.putInt("obuhandle", OBUHandle.reActivation.ordinal());
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build(RouterST.ACTIVITY_RE_ACTIVATION).with(extras).navigation(from);
        Intent photosIntent = started();
        assertEquals(UploadCarImageActivity.class.getName(), photosIntent.getComponent().getClassName());

        UploadCarImageActivity photos = Robolectric.buildActivity(UploadCarImageActivity.class, photosIntent).setup().get();
        ActivityUploadCarImageBinding b = (ActivityUploadCarImageBinding) photos.getViewDataBinding();
        b.btnNext.performClick();
        assertEquals("请上传车头照", toastText());
        pickFromGallery(photos, b.ivCarFront, "car-front.jpg");
        waitFor("front recorded", () -> backend.requests("/app/truck-dep-etc/activation/uploadPicture").size() == 1);
        pickFromGallery(photos, b.ivCarHandle, "car-obu.jpg");
        waitFor("OBU photo recorded", () -> backend.requests("/app/truck-dep-etc/activation/uploadPicture").size() == 2);
        assertEquals(2, objectStore.objects.size());
        java.util.List<Map<String, Object>> trucks = backend.get("stTrucks");
        waitFor("both on the order", () -> trucks.get(0).containsKey("image31") && trucks.get(0).containsKey("image32"));
        assertEquals("third-1", backend.requests("/app/truck-dep-etc/activation/uploadPicture").get(0).json().getAsJsonObject().get("orderId").getAsString());

        waitFor("next", () -> {
            b.btnNext.performClick();
            return shadowOf(photos).peekNextStartedActivity() != null;
        });
        Intent stepsIntent = nextStarted();
        assertEquals(OBUActivationProcessActivity.class.getName(), stepsIntent.getComponent().getClassName());
        assertEquals("obt1", stepsIntent.getStringExtra("obuOrderId"));

        OBUActivationProcessActivity steps = Robolectric.buildActivity(OBUActivationProcessActivity.class, stepsIntent).setup().get();
        assertEquals(4, rvData(steps).getAdapter().getItemCount());
        ((ActivityObuActivationProcessBinding) steps.getViewDataBinding()).btnActivation.performClick();
        Intent ble = nextStarted();
        assertEquals(ETCActivationActivity.class.getName(), ble.getComponent().getClassName());
        assertEquals(OBUHandle.reActivation.ordinal(), ble.getIntExtra("obuhandle", -1));
        assertEquals("t1", ble.getStringExtra("etcOrderId"));
        assertEquals("obt1", ble.getStringExtra("obuOrderId"));
    }
}
