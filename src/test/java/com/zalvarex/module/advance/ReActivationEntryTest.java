package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.library.base.TitleTestActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.advance.activity.etc_activation.gz.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.OBUHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.AdvanceEndpoints;

/**
 * J7 (entry): the service part asks the module, through its provider, to re-activate a fallen-off HN OBU; the module
 * checks the order and opens the vehicle photo step with the vehicle's plate (the photo upload and the Bluetooth
 * activation that follow are not driven here).
 */
@RunWith(RobolectricTestRunner.class)
public class ReActivationEntryTest extends AdvanceJobTestBase {

    @Test
    public void reActivationOpensPhotoStep() throws Exception {
        AdvanceEndpoints.etcOrder(backend, "h1", "43012", "湘A12345", 5);
        TitleTestActivity from = Robolectric.buildActivity(TitleTestActivity.class).setup().get();
        ServiceManage.getInstance().getAdvService().goReActivationPage(from, "43012", "h1");
        waitFor("order checked", () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals("43012", backend.requests("/etc/issue/order-info").get(0).param("etcTypeId"));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(UploadCarImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(OBUHandle.ReActivation.ordinal(), intent.getIntExtra("obuhandle", -1));
        assertEquals("湘A12345", intent.getStringExtra("vehiclePlate"));
        assertEquals("h1", intent.getStringExtra("etcOrderId"));

        UploadCarImageActivity photos = Robolectric.buildActivity(UploadCarImageActivity.class, intent).setup().get();
        waitFor("order details", () -> backend.requests("/etc/issue/order-info").size() == 2);
        assertTrue(!photos.isFinishing());
        TextView message = photos.findViewById(R.id.tvMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("车头车轴需完整显示，参考45度拍照，可看到安装位置和车牌号", message.getText().toString());
    }
}
