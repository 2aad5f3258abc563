/*
 * Exercises withholding signing in the advance module: bank-card signing with an SMS code,
 * skipping the bank card, a WeChat sign added from the deduction order, and the step after a
 * successful sign. Screens are opened through the router or built from intents read back from
 * Robolectric. Activity results are handed back by hand, and the backend's recorded requests and
 * stored lists show what reached it. The SMS code is read from the backend rather than typed. The
 * last test holds one backend answer with a latch, so the success page can finish before that
 * answer arrives.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;
import com.google.gson.JsonObject;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.activity.etc_activation.zs.SMSVerificationActivity;
import com.zalvarex.module.advance.activity.withholding.BankTypeActivity;
import com.zalvarex.module.advance.activity.withholding.DeductionMethodActivity;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.activity.withholding.WithholdingSignSuccessActivity;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import stubs.backend.AdvanceEndpoints;

/**
 * After opening a membership the user signs bank-card withholding for the vehicle: picks the bank, enters the
 * card number, gets the SMS code, enters it, agrees and signs; the sign reaches the backend, the success page
 * follows and the card joins the deduction order; or skips the bank card for now. Added from the deduction order, a WeChat sign is handed to WeChat (not
 * installed here).
 */
@RunWith(RobolectricTestRunner.class)
public class WithholdingSignTest extends AdvanceJobTestBase {

    /** Opens the sign screen as VipOpenedSuccessActivity does, once the vehicle's sign config is in. */
    SelectWithholdingSignActivity openSign() throws Exception {
        // A bare activity serves as the launcher, so the router's started intent can be read back
        // from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        // These extras set vehicle type 5401, order a1 and sign scene 4; order a1 reappears later
        // in the success intent.
        extras.putString("etcTypeId", "5401");
        extras.putString("etcOrderId", "a1");
        extras.putInt("signScene", 4);
        // The route path has to resolve to SelectWithholdingSignActivity, which the next line
        // checks.
        ActivityJumpUtil.startActivity(from, "/Advance/ACTIVITY_WITHHOLDING_SIGN", extras);
        Intent intent = started(from, SelectWithholdingSignActivity.class);

        SelectWithholdingSignActivity sign = Robolectric.buildActivity(SelectWithholdingSignActivity.class, intent).setup().get();
        // Returning only after the bank list query makes sure the sign config is loaded, and
        // exactly one such query is expected.
        waitFor("sign config", () -> backend.requests("/user/sign/queryUserSignBankList").size() == 1);
        return sign;
    }

    /**
     * Skipping stores one skipped sign with signType 1 and channel UNIONPAY, and the success page
     * still follows, flagged with isSkip.
     */
    @Test
    public void skipBankCardSign() throws Exception {
        SelectWithholdingSignActivity sign = openSign();
        assertTrue(click(sign.getWindow().getDecorView(), "跳过银行卡签约"));
        waitFor("skipped", sign::isFinishing);
        List<Map<String, String>> skipped = backend.get("advSkippedSigns");
        assertEquals("1", skipped.get(0).get("signType"));
        assertEquals("UNIONPAY", skipped.get(0).get("payChannel"));
        Intent success = shadowOf(sign).getNextStartedActivity();
        assertEquals(WithholdingSignSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The false default makes the assertion fail when the isSkip extra is missing.
        assertTrue(success.getBooleanExtra("isSkip", false));
    }

    @Test
    public void signBankCardWithSmsCode() throws Exception {
        SelectWithholdingSignActivity sign = openSign();
        // The plate text and the prefilled phone come from the loaded vehicle and user.
        assertEquals("选择车辆藏A67890的扣款方式", ((TextView) sign.findViewById(R.id.tvLicensePlate)).getText().toString());
        assertEquals("13800000000", ((EditText) sign.findViewById(R.id.etPhone)).getText().toString());

        // the bank of the card
        sign.findViewById(R.id.tvBank).performClick();
        // Tapping the bank field starts BankTypeActivity, and its result comes back to this
        // screen.
        Intent pick = shadowOf(sign).getNextStartedActivity();
        assertEquals(BankTypeActivity.class.getName(), pick.getComponent().getClassName());
        BankTypeActivity banks = Robolectric.buildActivity(BankTypeActivity.class, pick).setup().get();
        // Both bank rows must be bound before one is picked by its label.
        waitFor("banks", () -> rvData(banks).getChildCount() == 2);
        assertTrue(click(rvData(banks), "工商银行"));
        assertTrue(banks.isFinishing());
        // The picker's result is delivered by hand, because Robolectric does not do it; only then
        // does the bank field show the choice.
        shadowOf(sign).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("工商银行", ((TextView) sign.findViewById(R.id.tvBank)).getText().toString());

        ((EditText) sign.findViewById(R.id.etBankNo)).setText("6222020200001234567");
        sign.findViewById(R.id.btnGetCode).performClick();
        // A disabled get-code button is the sign that the SMS request went out.
        waitFor("SMS sent", () -> !sign.findViewById(R.id.btnGetCode).isEnabled());
        JsonObject sms = backend.requests("/user/sign/sendBankMsg").get(0).json().getAsJsonObject();
        // The chosen bank travels as the code ICBC, and the holder's name comes from the wallet
        // rather than from a field on screen.
        assertEquals("ICBC", sms.get("bankCode").getAsString());
        // the user's own card: the wallet's real name
        assertEquals("张三", sms.get("name").getAsString());

        // Sign stays disabled until a code is entered and the agreement is checked. The code is
        // taken from what the backend sent, so the test does not depend on its value.
        assertFalse(sign.findViewById(R.id.btnSign).isEnabled());
        ((EditText) sign.findViewById(R.id.etCode)).setText(AdvanceEndpoints.lastBankSmsCode(backend));
        ((CheckBox) sign.findViewById(R.id.cbAgreement)).setChecked(true);
        assertTrue(sign.findViewById(R.id.btnSign).isEnabled());
        sign.findViewById(R.id.btnSign).performClick();

        // The screen finishes after the sign, and exactly one signed bank carrying the typed card
        // number must be stored.
        waitFor("signed", sign::isFinishing);
        List<Map<String, Object>> signed = backend.get("advSignedBanks");
        assertEquals(1, signed.size());
        assertEquals("6222020200001234567", signed.get(0).get("cardNo"));
        Intent success = shadowOf(sign).getNextStartedActivity();
        assertEquals(WithholdingSignSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success page gets signType 1, the same value the skipped bank-card sign recorded;
        // the 0 default makes a missing extra fail.
        assertEquals(1, success.getIntExtra("signType", 0));
        assertEquals("a1", success.getStringExtra("etcOrderId"));

        // the card joins the vehicle's deduction order, after the card and WeChat signed before
        DeductionMethodActivity method = Robolectric.buildActivity(DeductionMethodActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = method.findViewById(R.id.rvDeductionMethod);
        // Three rows are expected, and the last one, at index 2, holds the new card.
        waitFor("deduction order", () -> rows.getChildCount() == 3);
        assertEquals("工商银行", ((TextView) rows.getChildAt(2).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void weChatSignEndsAtWeChat() throws Exception {
        // Every stored vehicle is marked UNAUTHORIZED for WeChat before any screen loads, so the
        // state the screens read reflects it.
        for (Map<String, Object> v : backend.<List<Map<String, Object>>>get("advVehicles")) v.put("wxUserState", "UNAUTHORIZED");
        // from the deduction order: add a deduction channel (every sign type offered)
        DeductionMethodActivity method = Robolectric.buildActivity(DeductionMethodActivity.class).setup().get();
        // The add entry must be visible and the deduction list queried once before the entry is
        // clicked.
        waitFor("deduction order", () -> method.findViewById(R.id.rlAddBank).getVisibility() == android.view.View.VISIBLE
                && backend.requests("/user/sign/queryUserCarDeductionList").size() == 1);
        method.findViewById(R.id.rlAddBank).performClick();
        Intent intent = shadowOf(method).getNextStartedActivity();
        assertEquals(SelectWithholdingSignActivity.class.getName(), intent.getComponent().getClassName());
        SelectWithholdingSignActivity sign = Robolectric.buildActivity(SelectWithholdingSignActivity.class, intent).setup().get();
        // The WeChat option must be visible and the wallet loaded, because the WeChat path carries
        // the wallet's id card and name.
        waitFor("sign config", () -> sign.findViewById(R.id.rbtnWx).getVisibility() == android.view.View.VISIBLE
                && UserWalletLiveData.getInstance().getValue() != null);

        // Requests are captured through this screen's WxJumpViewModel, which is attached before
        // the sign click.
        List<BaseReq> weChat = weChat(new ViewModelProvider(sign).get(WxJumpViewModel.class));
        sign.findViewById(R.id.rbtnWx).performClick();
        // Choosing WeChat needs no card or code, so Sign is enabled at once.
        assertTrue(sign.findViewById(R.id.btnSign).isEnabled());
        sign.findViewById(R.id.btnSign).performClick();
        // Without WeChat the jump fails with a toast, but the launch request was already built.
        waitFor("WeChat", () -> "跳转微信签约失败".equals(toastText()));
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) weChat.get(0);
        // The path carries order a1, the identity, vehicle type 5401, bankContractSignType 1 and
        // the token, and the expected text includes userOrderId=null.
        assertEquals("pages/external/contractBankList/contractBankList?etcOrderId=a1&userOrderId=null&idCard=510100199001011234"
                + "&name=张三&etcTypeId=5401&bankContractSignType=1&token=token-13800000000", req.path);
        // The vehicle's WeChat state is queried by plate, under the parameter name plateNuber.
        assertEquals("藏A67890", backend.requests("/deduction/car/wx/queryCarWXState").get(0).param("plateNuber"));
        // A failed WeChat jump leaves the sign screen open.
        assertFalse(sign.isFinishing());
    }

    /**
     * Self-activation asks the backend config for the next step. The SMS check must still start
     * even if the success page finished while that answer was held.
     */
    @Test
    public void selfActivationAfterSignGoesOnToTheOwnersSmsCheck() throws Exception {
        // the new ZS ETC zs1 (藏A24680), signed: 在App中自主激活; its OBU order has no vehicle photo yet, so the
        // issuer's config decides the next step (the owner's SMS check)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithholdingSignSuccessActivity.class)
                .putExtra("etcTypeId", "54014").putExtra("etcOrderId", "zs1").putExtra("plateNumber", "藏A24680")
                .putExtra("colorCode", "0").putExtra("signScene", 1).putExtra("signType", 1);
        // setup() runs the page to resumed, and the activation buttons appear once its data loads.
        ActivityController<WithholdingSignSuccessActivity> controller = Robolectric.buildActivity(WithholdingSignSuccessActivity.class, intent).setup();
        WithholdingSignSuccessActivity success = controller.get();
        waitFor("activation choices", () -> success.findViewById(R.id.btnActivationSelf).getVisibility() == android.view.View.VISIBLE);
        // the config's answer takes its time on the network
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        // This handler holds the config request for up to ten seconds until the latch opens, then
        // throws NotMine so the request is answered as before.
        backend.on("POST", "/sysConfig/queryIsExcuteService", r -> {
            answer.await(10, java.util.concurrent.TimeUnit.SECONDS);
            throw new stubs.backend.Backend.NotMine("answered as before");
        });
        success.findViewById(R.id.btnActivationSelf).performClick();
        // The click must have reached the config request before the page's finishing state is
        // checked.
        waitFor("config asked", () -> backend.requests("/sysConfig/queryIsExcuteService").size() == 1);
        // a page that finished meanwhile is stopped and destroyed, as Android does
        if (success.isFinishing()) controller.pause().stop().destroy();
        // Opening the latch lets the held answer arrive, possibly after the page was destroyed.
        answer.countDown();
        // The SMS check is still started from the success page, with order zs1 and its plate.
        Intent sms = started(success, SMSVerificationActivity.class);
        assertEquals("zs1", sms.getStringExtra("etcOrderId"));
        assertEquals("藏A24680", sms.getStringExtra("vehiclePlate"));
    }
}
