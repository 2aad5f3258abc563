/*
 * Runs the first-charge flow from the home tab against the backend. The first test sets up a fee,
 * accepts the fee dialog and builds the cashier from the for-result intent. It then picks the
 * second pay type and checks the Alipay request and the alipays URI that is started. It marks the
 * order paid, cycles the cashier through pause and resume so that it finishes, and hands its
 * result back to the home activity. The second test starts with an unsigned contract and waits for
 * the signing page. It then marks the contract signed and restarts the home host until the fee
 * dialog appears.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.module.advance.activity.pay.AdvFirstCashierActivity;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AdvanceEndpoints;

/**
 * The first charge's contract and payment steps: the home tab asks the user to sign the new ETC's e-contract on its H5 page, then
 * for the member-benefit fee, which the user pays at the first-charge cashier with Alipay; back in the app the home
 * goes on to the vehicle's withholding sign check.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstChargeTest extends AdvanceJobTestBase {

    @Test
    public void payMemberBenefitFeeWithAlipay() throws Exception {
        AdvanceEndpoints.firstCharge(backend, 29900);
        DebitHomeFragment home = openHome();
        // The dialog is clicked inside the wait's condition. A false result from click(), or no
        // dialog showing yet, keeps the condition false, so 立即支付 is clicked once the dialog is up.
        waitFor("fee reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即支付"));
        ShadowActivity.IntentForResult forResult = shadowOf(home.getActivity()).getNextStartedActivityForResult();
        assertEquals(AdvFirstCashierActivity.class.getName(), forResult.intent.getComponent().getClassName());

        // Alipay is installed before the cashier is set up; the cashier is then expected to list
        // two pay types.
        installAlipay();

        ActivityController<AdvFirstCashierActivity> controller = Robolectric.buildActivity(AdvFirstCashierActivity.class, forResult.intent).setup();
        AdvFirstCashierActivity cashier = controller.get();
        RecyclerView payTypes = cashier.findViewById(R.id.rvPayType);
        waitFor("pay types", () -> payTypes.getChildCount() == 2);
        // The pay-method query is made with bizCode SHOU_CHONG_PACKAGE, and the plate line names
        // the order's vehicle 藏A·67890.
        assertEquals("SHOU_CHONG_PACKAGE", backend.requests("/pay/payMethod/getPayMethod").get(0).param("bizCode"));
        assertEquals("车牌为藏A·67890会员综合权益费，\n赠送会员权益服务包。", ((TextView) cashier.findViewById(R.id.tvLicensePlate)).getText().toString());

        // Row 1 is the second pay type, and its viewClick child takes the tap. Pay then opens a
        // confirm dialog, which is clicked inside the wait once it shows.
        payTypes.getChildAt(1).findViewById(R.id.viewClick).performClick();
        cashier.findViewById(R.id.btnPay).performClick();
        waitFor("Alipay order confirmed", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付"));
        // The payment request carries service fee F1 and pay method ALI_QR_CODE. The intent
        // started next is an alipays URI wrapping the QR link returned for order FWa1.
        assertEquals("F1", backend.requests("/zsjj/etc/first-wallet-aliOrWxPay").get(0).param("serviceFeeId"));
        assertEquals("ALI_QR_CODE", backend.requests("/zsjj/etc/first-wallet-aliOrWxPay").get(0).param("payMethod"));
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.example/FWa1",
                shadowOf(cashier).getNextStartedActivity().getDataString());

        // paid in Alipay, back in the app
        AdvanceEndpoints.firstPaid(backend);
        // A pause and resume is how the cashier sees the return from Alipay; with the order now
        // paid, it finishes.
        controller.pause().resume();
        waitFor("paid", cashier::isFinishing);
        // The home activity receives the cashier's result by hand, and then queries the sign
        // config for order a1.
        shadowOf(home.getActivity()).receiveResult(forResult.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        waitFor("sign check", () -> backend.requests("/user/sign/querySignConfigByOrderId").size() == 1);
        assertEquals("a1", backend.requests("/user/sign/querySignConfigByOrderId").get(0).param("etcOrderId"));
    }

    @Test
    public void signContractThenFeeIsAsked() throws Exception {
        AdvanceEndpoints.contractToSign(backend, 29900);
        DebitHomeFragment home = openHomeTab();
        waitFor("contract reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去签约"));
        // the app asks for the signing link after a 2 s pause
        waitFor("signing link", () -> backend.requests("/userAutographInfo/userApplySign").size() == 1);
        // The signing link is requested after a pause, so the loop looks up to 100 times and
        // sleeps 50 ms after each miss, about five seconds in all. Each try first calls waitFor
        // with a condition that is already true. If nothing starts, web stays null and the next
        // assertion throws a NullPointerException.
        Intent web = null;
        for (int i = 0; i < 100 && web == null; i++) {
            waitFor("", () -> true);
            web = shadowOf(home.getActivity()).getNextStartedActivity();
            if (web == null) Thread.sleep(50);
        }
        // The web page's class is compared by name; its url extra is the contract page for
        // contract Ca1 under the backend's base URL.
        assertEquals("com.zalvarex.app.activity.tools_page.WebActivity", web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "static/contract.html?contractId=Ca1", web.getStringExtra("url"));
        assertEquals("101", backend.requests("/userAutographInfo/userApplySign").get(0).json().getAsJsonObject().get("userId").getAsString());

        // signed on the H5 page, back to the home tab: the fee is asked next
        AdvanceEndpoints.contractSigned(backend);
        // The host is run through pause, stop, restart, start and resume, which makes the home
        // query the contract state again. The wait needs exactly that one query and the fee dialog
        // together.
        homeHost.pause().stop().restart().start().resume();
        // shows() only checks that 立即支付 is on screen; the dialog is not clicked here.
        waitFor("fee reminder", () -> backend.requests("/contract/userQueryContractState").size() == 1
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即支付"));
        assertEquals("Ca1", backend.requests("/contract/userQueryContractState").get(0).param("contractId"));
    }
}
