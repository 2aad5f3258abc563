/*
 * Walks the re-activation from the service part's list to the complete page in one test. It signs
 * in, calls startOss, and puts an OBU whose card is issued for 川E33333 in range. It then hands
 * each page's started intent to the next page it builds: the list, the photo page, the steps page
 * and the Bluetooth page. Between steps it checks the target class of each intent and, on the
 * backend, the uploaded pictures and the truck record they end up on.
 */
package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.function.ReActivationListActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.st.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.st.activity.etc_activation.UploadCarImageActivity;
import com.zalvarex.module.st.databinding.ActivityObuActivationProcessBinding;
import com.zalvarex.module.st.databinding.ActivityUploadCarImageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.obu.ObuCard;

/**
 * The re-activation as the service tab reaches it (服务 → 脱落激活): the 苏通 truck ETC the service part lists is re-activated. The
 * user adds a photo of the front of the truck and of the OBU on the windscreen (uploaded and kept on the truck), reads
 * the install steps, and the OBU is activated again over Bluetooth with the issuer's write: 激活成功.
 */
@RunWith(RobolectricTestRunner.class)
public class ReActivationTest extends StJobsTestBase {

    @Test
    public void truckOfTheServiceListReActivated() throws Exception {
        signIn("13800000000");
        startOss();
        bluetoothOn();
        ObuCard card = new ObuCard();
        card.issue("32011900000000003333", "川E33333");
        // scanFinds reports this device at the end; the card's number is what the complete page
        // has to return as cardId.
        BluetoothDevice obu = gvObu("C0:A8:B0:01:02:09", card);

        ReActivationListActivity list = Robolectric.buildActivity(ReActivationListActivity.class).setup().get();
        waitFor("the ETCs", () -> rvData(list).getAdapter().getItemCount() > 0);
        View row = null;
        // Rows are searched for the shown text "33333" instead of being taken by position; the
        // search stops at the first row that matches.
        for (int i = 0; row == null && i < rvData(list).getAdapter().getItemCount(); i++) {
            if (shows(rowAt(rvData(list), i), "33333", true)) row = rowAt(rvData(list), i);
        }
        row.findViewById(R.id.btnActivation).performClick();
        Intent photosIntent = started();
        assertEquals(UploadCarImageActivity.class.getName(), photosIntent.getComponent().getClassName());

        UploadCarImageActivity photos = Robolectric.buildActivity(UploadCarImageActivity.class, photosIntent).setup().get();
        ActivityUploadCarImageBinding b = (ActivityUploadCarImageBinding) photos.getViewDataBinding();
        pickFromGallery(photos, b.ivCarFront, "car-front.jpg");
        // Each pick is followed by a wait on the upload count, 1 and then 2, so the second photo
        // is picked only after the first upload is recorded.
        waitFor("front recorded", () -> backend.requests("/app/truck-dep-etc/activation/uploadPicture").size() == 1);
        pickFromGallery(photos, b.ivCarHandle, "car-obu.jpg");
        waitFor("OBU photo recorded", () -> backend.requests("/app/truck-dep-etc/activation/uploadPicture").size() == 2);
        Map<String, Object> truck = backend.<List<Map<String, Object>>>get("serviceEtcs").stream()
                .filter(e -> "E3201".equals(e.get("id"))).findFirst().get();
        // The truck record with id "E3201" should receive both pictures, as image31 and image32;
        // the same map is checked for obuId at the end.
        waitFor("both on the truck", () -> truck.containsKey("image31") && truck.containsKey("image32"));
        // Next is clicked again on each poll until a page has been started, because one click may
        // not advance the page yet.
        waitFor("next", () -> {
            b.btnNext.performClick();
            return shadowOf(photos).peekNextStartedActivity() != null;
        });
        Intent stepsIntent = nextStarted();
        assertEquals(OBUActivationProcessActivity.class.getName(), stepsIntent.getComponent().getClassName());

        OBUActivationProcessActivity steps = Robolectric.buildActivity(OBUActivationProcessActivity.class, stepsIntent).setup().get();
        ((ActivityObuActivationProcessBinding) steps.getViewDataBinding()).btnActivation.performClick();
        Intent ble = nextStarted();
        assertEquals(ETCActivationActivity.class.getName(), ble.getComponent().getClassName());
        ETCActivationActivity activate = Robolectric.buildActivity(ETCActivationActivity.class, ble).setup().get();
        scanFinds(obu, activate);
        Intent done = nextStarted();
        assertEquals(ETCActivationCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("isSuccess", false));
        assertEquals("32011900000000003333", done.getStringExtra("cardId"));
        // The OBU number on the complete page has to equal the obuId now written on the truck
        // record.
        assertEquals(done.getStringExtra("obuNo"), truck.get("obuId"));
    }
}
