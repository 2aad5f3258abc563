package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.zalvarex.module.advance.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.gz.SMSVerificationActivity;
import com.zalvarex.module.service.activity.etc_change_cardtag.ChangeCardtagListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import stubs.obu.ObuInRange;

/**
 * The new device of an approved HN (43012) replacement is activated: from the service part's replacement list
 * (更换激活) to the module's provider; the owner's SMS code, the guide, then the new OBU over Bluetooth gets the replaced
 * ETC's vehicle and owner; the ETC carries the new card and OBU, and the result page reads the order and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCardtagActivationTest extends AdvanceJobTestBase {

    @Test
    public void newDeviceOfAReplacementIsActivated() throws Exception {
        // the seeded approved replacement G0901 of the ETC E1001 (川A12345); the new device at hand
        Map<String, Object> change = backend.<List<Map<String, Object>>>get("cardtagChanges").stream()
                .filter(c -> "G0901".equals(c.get("id"))).findFirst().get();
        ObuInRange obu = ObuInRange.put("hn");

        ChangeCardtagListActivity list = Robolectric.buildActivity(ChangeCardtagListActivity.class).setup().get();
        waitFor("the ETCs", () -> rvData(list).getAdapter().getItemCount() > 1 && row(rvData(list), "更换激活") != null);
        row(rvData(list), "更换激活").findViewById(com.zalvarex.module.service.R.id.btnActivation).performClick();
        SMSVerificationActivity sms = Robolectric.buildActivity(SMSVerificationActivity.class,
                started(list, SMSVerificationActivity.class)).setup().get();
        sms.findViewById(R.id.btnGetCode).performClick();
        waitFor("code sent", () -> backend.<Map<String, String>>get("smsCodes").containsKey("13800000000"));
        ((EditText) sms.findViewById(R.id.etVerification)).setText(backend.<Map<String, String>>get("smsCodes").get("13800000000"));

        OBUActivationProcessActivity guide = Robolectric.buildActivity(OBUActivationProcessActivity.class,
                started(sms, OBUActivationProcessActivity.class)).setup().get();
        assertEquals(1, change.get("state"));
        ETCActivationCompleteActivity complete = activate(guide, obu);

        assertEquals("川A12345", new String(obu.card.cardFiles.get(0x15), 28, 12, Charset.forName("GBK")).replace("\0", ""));
        assertEquals("川A12345", new String(obu.card.esamFiles.get(0x02), 0, 12, Charset.forName("GBK")).replace("\0", ""));
        assertEquals(3, change.get("state"));
        assertEquals(1, backend.requests("/app/etcObuChange/equipmentRegister").size());
        // the result page reads the replaced ETC's order (the service part's) and stays
        waitFor("order read", () -> backend.requests("/zsjj/etc/prepayOrderInfo").size() == 1 && !loading());
        assertEquals("E1001", backend.requests("/zsjj/etc/prepayOrderInfo").get(0).param("etcOrderId"));
        assertFalse(complete.isFinishing());
        assertEquals("激活成功", ((TextView) complete.findViewById(R.id.tvStatus)).getText().toString());
    }
}
