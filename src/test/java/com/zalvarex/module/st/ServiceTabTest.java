/*
 * Checks the service tab's entries by hosting ServiceFragment directly in TitleTestActivity and
 * clicking its function grid. The grid and the discount list have fixed item counts of 4 and 5,
 * and help only has to be non-empty. Three entries are then tried in turn, and each outcome, a
 * toast or a started page, is read before the next click.
 */
package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.base.library.base.TitleTestActivity;
import com.zalvarex.module.st.activity.etc_activation.ChoiceETCActivity;
import com.zalvarex.module.st.activity.etc_activation.UploadCarImageActivity;
import com.zalvarex.module.st.activity.etc_cancellation.CancelETCListActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.FragmentServiceBinding;
import com.zalvarex.module.st.databinding.ItemActivityChoiceEtcBinding;
import com.zalvarex.module.st.fragment.ServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The entries of the truck-card service tab (ServiceFragment; no route of this version opens it): the grid,
 * discounts and FAQ show; "重新激活" lists the activated trucks and one goes to the re-activation's photo page; "卡签更换" is not
 * open; "注销申请" opens the cancellation list.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends StJobsTestBase {

    @Test
    public void serviceTabEntries() throws Exception {
        signInStUser(false);
        // Hosted in one of the app's base activities, as MainActivity hosts the tabs.
        FragmentActivity activity = Robolectric.buildActivity(TitleTestActivity.class).setup().get();
        ServiceFragment tab = new ServiceFragment();
        // commitNow attaches the fragment at once, and the looper is idled so posted work runs
        // before the binding and its adapters are read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentServiceBinding b = tab.getViewDataBinding();
        assertEquals(4, b.rvFunction.getAdapter().getItemCount());
        assertEquals(5, b.rvETCdiscount.getAdapter().getItemCount());
        assertTrue(b.rvHelp.getAdapter().getItemCount() > 0);

        assertTrue(click(b.rvFunction, "卡签更换"));
        // This entry shows only a toast and starts no page.
        assertEquals("功能暂未开放，敬请期待", toastText());
        assertTrue(click(b.rvFunction, "注销申请"));
        assertEquals(CancelETCListActivity.class.getName(), nextStarted().getComponent().getClassName());

        assertTrue(click(b.rvFunction, "重新激活"));
        Intent choice = nextStarted();
        assertEquals(ChoiceETCActivity.class.getName(), choice.getComponent().getClassName());
        ChoiceETCActivity list = Robolectric.buildActivity(ChoiceETCActivity.class, choice).setup().get();
        // Exactly one activated truck is expected in the choice list; its row is found by "12345".
        waitFor("activated trucks", () -> rvData(list).getChildCount() == 1);
        ItemActivityChoiceEtcBinding row = row(rvData(list), "12345");
        row.btnReActivation.performClick();
        Intent photos = nextStarted();
        assertEquals(UploadCarImageActivity.class.getName(), photos.getComponent().getClassName());
        // The photo page is told to run the reActivation job and gets the truck's order id "t1"
        // and its plate from the row.
        assertEquals(OBUHandle.reActivation.ordinal(), photos.getIntExtra("obuhandle", -1));
        assertEquals("t1", photos.getStringExtra("etcOrderId"));
        assertEquals("苏A12345", photos.getStringExtra("vehicleCode"));
    }
}
