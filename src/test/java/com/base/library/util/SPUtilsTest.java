package com.base.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.base.library.application.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPUtilsTest {

    @Before
    public void setUp() {
        MainApplication.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void valueStaysAcrossInstances() {
        SPUtils.instance().put("SP_NET_HOST", "http://127.0.0.1/").apply();
        SPUtils.instance("user1").put("SP_MARKER_LIFE", false).apply();

        assertEquals("http://127.0.0.1/", SPUtils.instance().getString("SP_NET_HOST", null));
        assertFalse(SPUtils.instance("user1").getBoolean("SP_MARKER_LIFE", true));
        // Each name is its own store.
        assertEquals(null, SPUtils.instance("user1").getString("SP_NET_HOST", null));

        SPUtils.instance().remove("SP_NET_HOST").apply();
        assertEquals("", SPUtils.instance().getString("SP_NET_HOST", ""));
    }
}
