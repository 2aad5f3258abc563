package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lannovio.obusdk.manage.BlueToothService;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.st.activity.etc_function.SwitchETCActivity;
import com.zalvarex.module.st.activity.pay.PaySucessActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityPaySucessBinding;
import com.zalvarex.module.st.databinding.FragmentHomeBinding;
import com.zalvarex.module.st.databinding.ItemActivitySwitchEtcBinding;
import com.zalvarex.module.st.databinding.ItemFragmentHomeEtcActivationBinding;
import com.zalvarex.module.st.fragment.StSvcHomeFragment;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The truck-card home tab's jobs: recharge (order for the cashier), write a paid order (up to the device), bind a
 * card, and after the last card is unbound.
 */
@RunWith(RobolectricTestRunner.class)
public class StHomeJobsTest extends StJobsTestBase {

    StSvcHomeFragment openHome() throws Exception {
        // The OBU SDK that the home tab initializes binds its Bluetooth service, as the system binds a declared service.
        BlueToothService service = Robolectric.setupService(BlueToothService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BlueToothService.class), service.onBind(null));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StSvcHomeFragment home = (StSvcHomeFragment) ARouter.getInstance().build(RouterST.FRAGMENT_MAIN).navigation(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void rechargeAmountCreatesOrderForTheCashier() throws Exception {
        signInStUser(false);
        StSvcHomeFragment home = openHome();
        FragmentHomeBinding b = home.getViewDataBinding();
        waitFor("default card", () -> "苏A·12345".contentEquals(b.tvLicensePlate.getText()));

        assertTrue(click(b.rvRecharge, "200元"));
        waitFor("order", () -> !backend.requests("/payment/deposit/build/order").isEmpty());
        Intent cashier = null;
        for (int i = 0; i < 100 && cashier == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            cashier = nextStarted();
            if (cashier == null) Thread.sleep(50);
        }
        assertEquals("com.zalvarex.bankcard.activity.CashierActivity", cashier.getComponent().getClassName());
        JsonObject body = backend.requests("/payment/deposit/build/order").get(0).json().getAsJsonObject();
        assertEquals("20000", body.get("amount").getAsString());
        assertEquals("32011901220000012345", body.get("etcNo").getAsString());
        List<Map<String, Object>> orders = backend.get("stOrders");
        assertEquals(orders.get(0).get("orderNo"), cashier.getStringExtra("orderNo"));
        assertEquals("PRE" + orders.get(0).get("orderNo"), cashier.getStringExtra("prePayId"));
        assertEquals(1, orders.get(0).get("orderStatus"));

        // A typed amount out of range is refused before any order is made.
        b.etRecharge.setText("50000");
        b.btnRecharge.performClick();
        assertEquals("充值金额范围必须大于0元小于49900元", toastText());
        assertEquals(1, backend.requests("/payment/deposit/build/order").size());
    }

    @Test
    public void paidOrderGoesToTheCardWrite() throws Exception {
        signInStUser(false);
        StSvcHomeFragment home = openHome();
        FragmentHomeBinding b = home.getViewDataBinding();
        waitFor("paid order", () -> b.rvETCActivation.getChildCount() == 1);
        ItemFragmentHomeEtcActivationBinding row = row(b.rvETCActivation, "¥500");
        row.btnActivation.performClick();
        Intent paid = nextStarted();
        assertEquals(PaySucessActivity.class.getName(), paid.getComponent().getClassName());

        PaySucessActivity page = Robolectric.buildActivity(PaySucessActivity.class, paid).setup().get();
        ActivityPaySucessBinding pb = (ActivityPaySucessBinding) page.getViewDataBinding();
        assertEquals("500.00元", pb.tvAmount.getText().toString());
        pb.btnActivation.performClick();
        waitFor("order details", () -> !pb.btnActivation.isEnabled() && shadowOf(page).peekNextStartedActivity() != null);
        Intent write = nextStarted();
        assertEquals(ETCActivationActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(OBUHandle.Recharge.ordinal(), write.getIntExtra("obuhandle", -1));
        assertEquals("DP0001", write.getStringExtra("orderNo"));
        assertEquals(2, write.getIntExtra("orderStatus", 0));
        assertEquals(50000, write.getIntExtra("amount", 0));
        assertEquals("32011901220000012345", write.getStringExtra("cardId"));
        assertEquals("DP0001", backend.requests("/app/depositOrder/depositInfoQuery").get(0).param("orderNo"));
    }

    @Test
    public void bindACardReadFromTheObu() throws Exception {
        signInStUser(false);
        List<Map<String, Object>> cards = backend.get("stCards");
        cards.clear();
        DefaultCardLiveData.getInstance().setValue(null);
        StSvcHomeFragment home = openHome();
        FragmentHomeBinding b = home.getViewDataBinding();
        waitFor("bind-card entry", () -> shows(b.rvHomeFunction, "我要绑卡"));
        assertTrue(click(b.rvHomeFunction, "我要绑卡"));
        Intent read = shadowOf(home.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(CardReadingActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(OBUHandle.getCardInfo.ordinal(), read.getIntExtra("obuhandle", -1));

        // The card reading page returns what it read from the card in the OBU.
        shadowOf(home.getActivity()).receiveResult(read, Activity.RESULT_OK, new Intent().putExtra("color", "1").putExtra("cardId", "32011901220000055555")
                .putExtra("plateNumber", "苏C55555\u0000").putExtra("obuNo", "3201190100055555"));
        waitFor("card bound", () -> "苏C·55555".contentEquals(b.tvLicensePlate.getText()));
        assertEquals(View.VISIBLE, b.llRecharge.getVisibility());
        assertEquals(1, cards.size());
        assertEquals("苏C55555", backend.requests("/app/bindCard/add").get(0).param("plateNumber"));
        waitFor("grid for a bound card", () -> shows(b.rvHomeFunction, "通行记录"));
    }

    @Test
    public void homeOffersBindingOnceTheLastCardIsUnbound() throws Exception {
        signInStUser(false);
        SwitchETCActivity manage = Robolectric.buildActivity(SwitchETCActivity.class).setup().get();
        waitFor("the card", () -> rvData(manage).getChildCount() == 1);
        ItemActivitySwitchEtcBinding card = row(rvData(manage), "苏A");
        card.tvRelieveBind.performClick();
        assertTrue(click(dialogView(), "确定解绑"));
        waitFor("unbound", () -> "解绑成功".equals(toastText()));

        // back on the home, which showed 苏A·12345: no card is the default now
        FragmentHomeBinding b = openHome().getViewDataBinding();
        waitFor("bind-card entry", () -> shows(b.rvHomeFunction, "我要绑卡"));
        assertTrue(!shows(b.getRoot(), "苏A·12345"));
    }
}
