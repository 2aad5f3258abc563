/*
 * Checks that the class-based jump starts the target activity for a result and turns each
 * key/value pair into an extra of the matching type: an int, a String, and a parcelable object
 * whose fields arrive intact.
 */
package com.zalvarex.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.base.library.application.MainApplication;
import com.zalvarex.common.bean.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The class-based jump: key/value pairs become typed extras of a plain Intent (no routes needed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ActivityJumpUtilTest {

    @Test
    public void pairsBecomeTypedExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Address address = new Address();
        address.contact = "张三";
        address.isDefault = 1;

        // The arguments after the request code alternate key and value: an object, an int and a
        // String. Each must be readable through its own typed getter below.
        ActivityJumpUtil.startActivityForResult(activity, Activity.class, 1, "address", address, "id", 5, "name", "x");

        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("id", 0));
        assertEquals("x", intent.getStringExtra("name"));
        // Reading the object back through getParcelableExtra shows it was stored as a Parcelable,
        // and its two fields confirm the round trip.
        Address passed = intent.getParcelableExtra("address");
        assertEquals("张三", passed.contact);
        assertEquals(1, passed.isDefault);
    }
}
