/*
 * Drives a re-activation from the service entry point through the module's pages to the OBU.
 * goReActivationPage opens the vehicle-photo page with the handle type and the plate. Once the
 * order has loaded and the front photo has uploaded, Next opens the activation guide, and activate
 * works with the OBU put in range. A byte of the OBU's file is cleared first, so the test can see
 * the flow write it back, and the backend's order is checked last.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.library.base.TitleTestActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.gz.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.OBUHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.AdvanceEndpoints;
import stubs.obu.ObuInRange;

/**
 * The service part asks the module, through its provider, to re-activate a fallen-off HN OBU: the vehicle photo,
 * the guide, then the OBU over Bluetooth: its vehicle file is checked against the order and its system file written
 * again; the completion page shows it done.
 */
@RunWith(RobolectricTestRunner.class)
public class ReActivationTest extends AdvanceJobTestBase {

    @Test
    public void reActivationRewritesTheObu() throws Exception {
        // Puts an hn OBU in range; obu.card.esamFiles holds the files that the flow reads and
        // writes.
        ObuInRange obu = ObuInRange.put("hn");
        obu.card.esamFiles.get(0x01)[26] = 0x00; // the OBU fell off: removed
        TitleTestActivity from = Robolectric.buildActivity(TitleTestActivity.class).setup().get();
        ServiceManage.getInstance().getAdvService().goReActivationPage(from, "43012", "hn2");
        Intent intent = started(from, UploadCarImageActivity.class);
        // The handle type travels as the enum's ordinal, so the default of -1 would mean the extra
        // was absent.
        assertEquals(OBUHandle.ReActivation.ordinal(), intent.getIntExtra("obuhandle", -1));
        assertEquals("湘A12345", intent.getStringExtra("vehiclePlate"));

        UploadCarImageActivity photo = Robolectric.buildActivity(UploadCarImageActivity.class, intent).setup().get();
        TextView message = photo.findViewById(R.id.tvMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("车头车轴需完整显示，参考45度拍照，可看到安装位置和车牌号", message.getText().toString());
        // The photo is picked only once the order-info request count reaches two, so the page has
        // loaded its order first.
        waitFor("order", () -> backend.requests("/etc/issue/order-info").size() == 2);
        pickPhoto(photo, photo.findViewById(R.id.ivCarFront), picture(Color.GRAY));
        waitFor("uploaded", () -> !objectStore.objects.isEmpty() && !loading());
        photo.findViewById(R.id.btnNext).performClick();
        intent = started(photo, OBUActivationProcessActivity.class);
        // The re-activation is created for hn2, the order number passed in at the start.
        assertEquals("hn2", backend.requests("/etc/hn/create-re-active").get(0).param("orderNo"));

        OBUActivationProcessActivity guide = Robolectric.buildActivity(OBUActivationProcessActivity.class, intent).setup().get();
        activate(guide, obu);
        // The byte cleared at the start is back at 0x01, so the system file was written again.
        assertEquals(0x01, obu.card.esamFiles.get(0x01)[26]);
        assertEquals(6, AdvanceEndpoints.etcOrderOf(backend, "hn2").get("innerStatus"));
    }
}
