package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.base.library.base.TitleTestActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.gz.SMSVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.obu.ObuInRange;

/**
 * J8: the new device of an approved HN (43012) replacement is activated: the service part hands the replacement to the
 * module's provider; the owner's SMS code, the guide, then the new OBU over Bluetooth gets the replaced ETC's vehicle
 * and owner; the ETC carries the new card and OBU.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCardtagActivationTest extends AdvanceJobTestBase {

    @Test
    public void newDeviceOfAReplacementIsActivated() throws Exception {
        // the service part's replacement of the ETC E1001 (川A12345), approved; the new device at hand
        Map<String, Object> change = new HashMap<>(Map.of("id", "G2001", "changeId", "G2001", "etcOrderId", "E1001", "etcTypeId", "43012",
                "plateNumber", "川A12345", "color", "0", "replaceType", 2, "replaceWay", 1, "status", 2, "state", 0));
        backend.<List<Map<String, Object>>>get("cardtagChanges").add(0, change);
        ObuInRange obu = ObuInRange.put("hn");

        TitleTestActivity from = Robolectric.buildActivity(TitleTestActivity.class).setup().get();
        ServiceManage.getInstance().getAdvService().goActivationChangeCardtag(from, "43012", "E1001", "G2001");
        SMSVerificationActivity sms = Robolectric.buildActivity(SMSVerificationActivity.class,
                started(from, SMSVerificationActivity.class)).setup().get();
        sms.findViewById(R.id.btnGetCode).performClick();
        waitFor("code sent", () -> backend.<Map<String, String>>get("smsCodes").containsKey("13800000000"));
        ((EditText) sms.findViewById(R.id.etVerification)).setText(backend.<Map<String, String>>get("smsCodes").get("13800000000"));

        OBUActivationProcessActivity guide = Robolectric.buildActivity(OBUActivationProcessActivity.class,
                started(sms, OBUActivationProcessActivity.class)).setup().get();
        assertEquals(1, change.get("state"));
        activate(guide, obu);

        assertEquals("川A12345", new String(obu.card.cardFiles.get(0x15), 28, 12, Charset.forName("GBK")).replace("\0", ""));
        assertEquals("川A12345", new String(obu.card.esamFiles.get(0x02), 0, 12, Charset.forName("GBK")).replace("\0", ""));
        assertEquals(3, change.get("state"));
        assertEquals(1, backend.requests("/app/etcObuChange/equipmentRegister").size());
    }
}
