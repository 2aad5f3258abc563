package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.etc_function.SwitchETCActivity;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivitySwitchBinding;
import com.zalvarex.module.st.databinding.ItemActivitySwitchEtcBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;


/** Switch the default card, unbind a card, and add one that the card reading page returns. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCardTest extends StJobsTestBase {

    @Test
    public void switchUnbindAndAddCards() throws Exception {
        signInStUser(false);
        List<Map<String, Object>> cards = backend.get("stCards");
        cards.add(map("id", 9, "isDefault", 0, "cardType", 2, "plateNumber", "苏B67890", "color", "0", "colorDesc", "蓝色",
                "etcNo", "32011901220000067890", "obuNo", "3201190100067890", "cardName", "苏通卡", "mobileNumber", "13900000000"));

        SwitchETCActivity sw = Robolectric.buildActivity(SwitchETCActivity.class,
                new Intent().putExtra("etcNo", "32011901220000012345")).setup().get();
        waitFor("two cards", () -> rvData(sw).getChildCount() == 2);
        ItemActivitySwitchEtcBinding first = row(rvData(sw), "苏A");
        ItemActivitySwitchEtcBinding second = row(rvData(sw), "苏B");
        assertTrue(first.cbSelect.isChecked());
        assertTrue(!second.cbSelect.isChecked());
        second.viewClick.performClick();
        waitFor("switched", sw::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sw).getResultCode());
        assertEquals("32011901220000067890", ((CardInfo) shadowOf(sw).getResultIntent().getParcelableExtra("card")).etcNo);
        assertEquals(1, cards.get(1).get("isDefault"));
        assertEquals(0, cards.get(0).get("isDefault"));

        SwitchETCActivity manage = Robolectric.buildActivity(SwitchETCActivity.class).setup().get();
        waitFor("two cards again", () -> rvData(manage).getChildCount() == 2);
        ItemActivitySwitchEtcBinding unbind = row(rvData(manage), "苏A");
        unbind.tvRelieveBind.performClick();
        assertTrue(click(dialogView(), "确定解绑"));
        waitFor("unbound", () -> "解绑成功".equals(toastText()));
        waitFor("one card left", () -> rvData(manage).getChildCount() == 1);
        assertTrue(cards.stream().noneMatch(c -> "32011901220000012345".equals(c.get("etcNo"))));
        assertEquals("1", backend.requests("/app/bindCard/remove-bind").get(0).param("bindCardId"));

        ActivitySwitchBinding binding = (ActivitySwitchBinding) manage.getViewDataBinding();
        binding.btnAdd.performClick();
        Intent read = nextStarted();
        assertEquals(CardReadingActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(OBUHandle.getCardInfo.ordinal(), read.getIntExtra("obuhandle", -1));
        // The card reading page returns what it read from the card (its plate colour as the card codes it).
        shadowOf(manage).receiveResult(read, Activity.RESULT_OK, new Intent().putExtra("color", "01")
                .putExtra("cardId", "32011901220000055555").putExtra("plateNumber", "苏C55555\u0000").putExtra("obuNo", "3201190100055555"));
        waitFor("card added", () -> rvData(manage).getChildCount() == 2);
        assertEquals("苏C55555", backend.requests("/app/bindCard/add").get(0).param("plateNumber"));
        ItemActivitySwitchEtcBinding added = row(rvData(manage), "苏C");
        assertEquals("黄色", added.tvLicensePlateColor.getText().toString());
    }
}
