/*
 * Runs the push path through a real launch: the user signs in, the consent dialog of StartActivity
 * is accepted, and the MainActivity it starts reports the device to the backend. The test then
 * opens the "我的" tab, finds the message-centre row through badge and waits until its count is
 * hidden. Two messages are then stored, one for another user and one for this user, and a push is
 * sent. The badge must show 1, and exactly one more unread-count request must have reached the
 * backend.
 */
package com.zalvarex.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.MainActivity;
import com.zalvarex.app.activity.StartActivity;
import com.zalvarex.app.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.backend.AppShellEndpoints;

/**
 * A push reaches the app (the push SDK started on consent, the device reported to the backend) and moves the
 * unread badge of the message centre by the user's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest extends AppShellTestBase {

    @Test
    public void pushMovesTheBadge() throws Exception {
        signIn("13800000019");
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Accepting the dialog is what lets StartActivity go on, so the next started intent is
        // expected to name MainActivity.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The device report arrives asynchronously after MainActivity is set up, so the test polls
        // for it before reading its fields.
        waitFor("device reported", () -> backend.get("registration") != null);
        Map<String, Object> registration = backend.get("registration");
        assertEquals("1", registration.get("isOpen"));

        assertTrue(click(main.getWindow().getDecorView(), "我的"));
        // A one-element array holds the row list because the waitFor lambda can only capture
        // effectively final locals.
        RecyclerView[] found = new RecyclerView[1];
        waitFor("my tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The fragment's view exists only once the tab switch has run, so a MeFragment
                // without a view is passed over until a later poll.
                if (f instanceof MeFragment && f.getView() != null) found[0] = f.getView().findViewById(R.id.rvFunction);
            }
            return found[0] != null;
        });
        RecyclerView functions = found[0];
        // badge returns null until the message-centre row is laid out, so it is checked before its
        // visibility is read.
        waitFor("message centre, none unread", () -> badge(functions) != null && badge(functions).getVisibility() != View.VISIBLE);
        // The number of unread-count requests so far, so that only the request caused by the push
        // is counted below.
        int asked = backend.requests("/app/message/queryUnreadNum").size();

        AppShellEndpoints.message(backend, "13800000020", "另一用户的消息", "不是本用户的"); // not counted: another user's
        AppShellEndpoints.message(backend, "13800000019", "ETC通行扣费提醒", "您的ETC于今日产生通行费12.50元");
        assertTrue(AppShellEndpoints.push(backend, "ETC通行扣费提醒", "您的ETC于今日产生通行费12.50元"));
        // Only this user's message counts: two messages were stored, but the badge must read
        // exactly "1".
        waitFor("badge moved", () -> badge(functions).getVisibility() == View.VISIBLE && "1".contentEquals(badge(functions).getText()));
        assertEquals(asked + 1, backend.requests("/app/message/queryUnreadNum").size());
    }

    /** The unread count of the message centre row of the "我的" tab. */
    static TextView badge(RecyclerView functions) {
        // Only rows that are currently attached children are searched, so an off-screen
        // message-centre row yields null.
        for (int i = 0; i < functions.getChildCount(); i++) {
            View row = functions.getChildAt(i);
            if ("消息中心".contentEquals(((TextView) row.findViewById(R.id.tvText)).getText())) return row.findViewById(R.id.tvNum);
        }
        return null;
    }
}
