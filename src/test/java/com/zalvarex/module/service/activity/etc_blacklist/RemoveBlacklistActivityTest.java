/*
 * Checks a self-service blacklist removal on top of AppShellTestBase's backend and sign-in. The
 * test installs the blacklist endpoints, then opens the removal screen with the card's extras and
 * waits for the reason to load. It taps the removal button and follows the intent the screen
 * started to the result page, checking the backend dropped the card from its blacklist map.
 */
package com.zalvarex.module.service.activity.etc_blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.module.service.databinding.ServiceActivityRemoveBlacklistBinding;
import com.zalvarex.module.service.databinding.ServiceActivityRemoveBlacklistResultBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.backend.BlacklistEndpoints;

/**
 * A card on the blacklist with a self-service removal: the screen shows the reason and only the removal button; removing
 * it opens the result page, and the backend no longer lists the card.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveBlacklistActivityTest extends AppShellTestBase {

    /**
     * Sent to the screen as the etcNo extra and used as the key of the backend's blacklist map in
     * the final check.
     */
    static final String ETC_NO = "51011901220000012345";

    @Before
    public void blacklist() {
        // Installed before signIn, so the blacklist endpoints exist before any request goes out.
        BlacklistEndpoints.install(backend);
        signIn("13800000001");
    }

    @Test
    public void removableEntryIsRemoved() throws Exception {
        // The screen takes the entry's id, card number, colour and plate from these extras instead
        // of looking them up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveBlacklistActivity.class)
                .putExtra("id", "1").putExtra("etcNo", ETC_NO).putExtra("color", "0").putExtra("plateNumber", "川A12345");
        RemoveBlacklistActivity screen = Robolectric.buildActivity(RemoveBlacklistActivity.class, intent).setup().get();
        ServiceActivityRemoveBlacklistBinding binding = screen.getViewDataBinding();
        // The reason comes from a backend reply, so the test waits until the text view is
        // non-empty.
        waitFor("the blacklist reason", () -> binding.tvBlacklistReason.length() > 0);
        assertTrue(binding.tvBlacklistReason.getText().toString().contains("未重新激活"));
        assertEquals(View.VISIBLE, binding.btnRmoveBlacklist.getVisibility());
        // For a removable entry the repayment button stays hidden and only removal is offered.
        assertEquals(View.GONE, binding.btnRepayment.getVisibility());

        assertTrue(click(screen.getWindow().getDecorView(), "解除黑名单"));
        // The screen finishes once the removal succeeds; only then is its started intent read.
        waitFor("the result page", screen::isFinishing);
        Intent result = nextStarted();
        assertEquals(RemoveBlacklistResultActivity.class.getName(), result.getComponent().getClassName());
        // The backend's blacklist map is keyed by card number, so a missing key means the entry
        // was removed.
        assertFalse(backend.<Map<String, ?>>get("blacklist").containsKey(ETC_NO));

        // Built from the very intent the removal screen started, so it sees the extras that screen
        // sent.
        RemoveBlacklistResultActivity page = Robolectric.buildActivity(RemoveBlacklistResultActivity.class, result).setup().get();
        ServiceActivityRemoveBlacklistResultBinding resultBinding = page.getViewDataBinding();
        assertEquals("解除成功", resultBinding.tvStatus.getText().toString());
        assertTrue(resultBinding.tvTips.getText().toString().contains("黑名单已解除"));
    }
}
