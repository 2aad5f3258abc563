/*
 * Runs the two-step change of the account phone against the backend's smsCodes map, which holds
 * the code sent to each number so the test can type it in. Each step is built from the intent the
 * previous one started, and a step counts as done when it finishes. After the change the user is
 * logged out and LoginActivity must be among the started screens; the second test only checks that
 * the ETC-bound phone page opens under its title.
 */
package com.zalvarex.app.activity.user.changephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.user.LoginActivity;
import com.zalvarex.app.util.SPUserDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Change the account's phone: verify the old number by SMS, set the new one with its SMS code, log in again.
 * The ETC-bound phone page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest extends AppShellTestBase {

    @Test
    public void changeAccountPhone() throws Exception {
        String oldPhone = "13800000006", newPhone = "13900000006";
        signIn(oldPhone);
        Map<String, String> sms = backend.get("smsCodes");

        ChangePhoneListActivity list = Robolectric.buildActivity(ChangePhoneListActivity.class).setup().get();
        // The click handler is called directly with a null view.
        list.onChangePhoneClick(null);
        ChangePhoneStep1Activity step1 = Robolectric.buildActivity(ChangePhoneStep1Activity.class,
                nextStarted()).setup().get();
        // Step 1 shows the signed-in user's phone, so the field must not be empty.
        assertFalse(step1.binding.tvPhone.getText().toString().isEmpty());
        step1.binding.btnGetCode.performClick();
        // Both must hold: a code recorded for the old phone and the button disabled after sending.
        waitFor("code to the old phone", () -> sms.containsKey(oldPhone) && !step1.binding.btnGetCode.isEnabled());
        step1.binding.etCode.setText(sms.get(oldPhone));
        step1.binding.btnSend.performClick();
        // Step 1 finishes only once the code is accepted, and only then does step 2 start.
        waitFor("old phone verified", step1::isFinishing);

        Intent next = nextStarted();
        assertEquals(ChangePhoneStep2Activity.class.getName(), next.getComponent().getClassName());
        ChangePhoneStep2Activity step2 = Robolectric.buildActivity(ChangePhoneStep2Activity.class, next).setup().get();
        step2.binding.etPhone.setText(newPhone);
        step2.binding.btnGetCode.performClick();
        waitFor("code to the new phone", () -> sms.containsKey(newPhone));
        step2.binding.etCode.setText(sms.get(newPhone));
        step2.binding.btnSend.performClick();
        waitFor("phone changed", step2::isFinishing);

        // The backend now holds a user under the new number.
        assertTrue(backend.<Map<String, ?>>get("users").containsKey(newPhone));
        assertFalse(SPUserDate.isLogin());
        List<String> started = new ArrayList<>();
        // Drains every started intent, since the login screen need not be the first started after
        // the change.
        for (Intent i; (i = nextStarted()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(LoginActivity.class.getName()));
    }

    @Test
    public void etcPhonePageOpens() {
        signIn("13800000007");
        ChangePhoneListActivity list = Robolectric.buildActivity(ChangePhoneListActivity.class).setup().get();
        assertTrue(click(list.getWindow().getDecorView(), "修改ETC绑定手机号"));
        Intent next = nextStarted();
        assertEquals(ChangeBindPhoneActivity.class.getName(), next.getComponent().getClassName());
        ChangeBindPhoneActivity page = Robolectric.buildActivity(ChangeBindPhoneActivity.class, next).setup().get();
        // The title is the tvTitle view from com.base.library's layout.
        assertEquals("修改ETC绑定手机号", ((TextView) page.findViewById(com.base.library.R.id.tvTitle)).getText().toString());
    }
}
