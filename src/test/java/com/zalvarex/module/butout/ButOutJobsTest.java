/*
 * Covers the post-paid module: the home tab's restriction notice and arrears, the credit page and
 * its bond, the WeChat deduction signing state, my ETCs with re-activation and details, refunds
 * and the home grid. The home fragment is built through its ARouter route inside a plain
 * FragmentActivity, and each later screen is built from the intent Robolectric recorded. Backend
 * lists such as butoutBills, butoutCredits and butoutWxStates are changed in place. The screen is
 * then run through its lifecycle again to show the new state. WeChatHost records each mini program
 * launch, whose path carries the fee in fen and the card or plate.
 */
package com.zalvarex.module.butout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zalvarex.module.st.StJobsTestBase.started;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.common.rouer.RouterButOut;
import com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity;
import com.zalvarex.module.butout.activity.ArrearsRecordActivity;
import com.zalvarex.module.butout.activity.CreditActivity;
import com.zalvarex.module.butout.activity.MyEtcActivity;
import com.zalvarex.module.butout.activity.RefundActivity;
import com.zalvarex.module.butout.activity.RepaymentSuccessfulActivity;
import com.zalvarex.module.butout.activity.WxSignPageActivity;
import com.zalvarex.module.butout.databinding.ButoutActivityArrearsRecordBinding;
import com.zalvarex.module.butout.databinding.ButoutActivityCreditBinding;
import com.zalvarex.module.butout.databinding.ButoutActivityWxSignPageBinding;
import com.zalvarex.module.butout.databinding.ButoutHomeFragmentBinding;
import com.zalvarex.module.butout.databinding.ButoutItemActivityEtcBinding;
import com.zalvarex.module.butout.fragment.BuyOutHomeFragment;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.service.activity.function.ETCDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import stubs.apps.WeChatHost;


/**
 * The post-paid jobs: credit and bond from the home tab's restriction notice, arrears and their repayment,
 * WeChat deduction signing (what each hands to WeChat's mini programs: fee, card, plate), my ETCs (re-activation at the
 * issuer's photo page, details), refund history and the home grid's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ButOutJobsTest extends ServiceJobsTestBase {

    /** The post-paid home of this user. */
    BuyOutHomeFragment openHome(String mobile) throws Exception {
        // Signing in comes first, because the home's data is requested for the signed-in user.
        signIn(mobile);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is created through its route, not its constructor.
        Fragment fragment = (Fragment) ARouter.getInstance().build(RouterButOut.FRAGMENT_MAIN).navigation(activity);
        // commitNow attaches the fragment synchronously, so its binding exists when the caller
        // reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (BuyOutHomeFragment) fragment;
    }

    /**
     * The default user's home is returned only once both the restriction notice and the arrears
     * row are visible.
     */
    BuyOutHomeFragment openHome() throws Exception {
        BuyOutHomeFragment home = openHome("13800000000");
        ButoutHomeFragmentBinding b = home.getViewDataBinding();
        waitFor("restriction notice", () -> b.rlOverdueNotice.getVisibility() == View.VISIBLE && b.rvYXTArrears.getVisibility() == View.VISIBLE);
        return home;
    }

    /**
     * WeChatHost is installed first so every launch is recorded. Three launches build up in order:
     * the bond, the card repayment and the WeChat repayment.
     */
    @Test
    public void creditAndArrearsRepayment() throws Exception {
        WeChatHost.install();
        BuyOutHomeFragment home = openHome();
        ButoutHomeFragmentBinding hb = home.getViewDataBinding();

        hb.tvReleaseRestrictions.performClick();
        Intent creditIntent = started();
        assertEquals(CreditActivity.class.getName(), creditIntent.getComponent().getClassName());
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, creditIntent).setup().get();
        ButoutActivityCreditBinding cb = (ButoutActivityCreditBinding) credit.getViewDataBinding();
        // The credit state text is awaited before any other field is read.
        waitFor("credit state", () -> "信用风险".contentEquals(cb.tvCredit.getText()));
        assertEquals("2", cb.tvDeductionsNum.getText().toString());
        assertEquals(View.VISIBLE, cb.rlBond.getVisibility());
        assertTrue(cb.tvCreditDescription.getText().toString().startsWith("川A12345的车主，您的ETC信用存在风险"));
        // The second /credit/car-credit request, at index 1, must carry the card's ETC number.
        assertEquals("51011901220000012345", backend.requests("/credit/car-credit").get(1).param("etcNo"));
        // The bond (200 yuan, in fen) is paid in the WeChat pay mini program.
        cb.btnPayBond.performClick();
        // The bond path carries 20000, which is 200 yuan in fen, together with the credit, bail
        // type and bail order ids.
        assertTrue(WeChatHost.lastPath(), WeChatHost.lastPath().startsWith(
                "pages/pay/pay?paymentType=etc_bond&rechargeFee=20000&id=c1&bailTypeId=bt1&bailOrderId=bo1&token=token-13800000000"));

        hb.rvYXTArrears.performClick();
        Intent arrearsIntent = started();
        assertEquals(ArrearsRecordActivity.class.getName(), arrearsIntent.getComponent().getClassName());
        ActivityController<ArrearsRecordActivity> controller = Robolectric.buildActivity(ArrearsRecordActivity.class, arrearsIntent).setup();
        ArrearsRecordActivity arrears = controller.get();
        ButoutActivityArrearsRecordBinding ab = (ButoutActivityArrearsRecordBinding) arrears.getViewDataBinding();
        // The single bill row must be bound before its stations are checked.
        waitFor("bill", () -> rvData(arrears).getChildCount() == 1);
        assertEquals("总欠款金额35.50元", ab.tvYXTArrearsTitle.getText().toString());
        assertTrue(shows(rvData(arrears), "成都东站", true));
        assertTrue(shows(rvData(arrears), "绵阳站", true));

        // The user pays the bill of this card in the WeChat repayment mini-program and comes back with nothing owed.
        ab.btnYXTArrears.performClick();
        // The fee 3550 is the 35.50 yuan total in fen, paid against this card's etcNo.
        assertTrue(WeChatHost.lastPath(), WeChatHost.lastPath().startsWith(
                "pages/pay/pay?paymentType=etc_rebi&rechargeFee=3550&etcNo=51011901220000012345&token=token-13800000000"));
        List<Map<String, Object>> bills = backend.get("butoutBills");
        // Clearing the stored bills is what makes the repayment count as done.
        bills.clear();
        // The full lifecycle restart makes the page query the bills again; with nothing owed, it
        // finishes and starts the success page.
        controller.pause().stop().restart().start().resume();
        waitFor("repayment done", arrears::isFinishing);
        assertEquals(RepaymentSuccessfulActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The WeChat-side arrears: the backend signs the repayment, which opens WeChat's own repayment mini program.
        hb.btnWXArrears.performClick();
        // This waits for the third recorded launch, after the bond and the card repayment, and
        // exactly one repayment sign request must have reached the backend.
        waitFor("WeChat repayment", () -> WeChatHost.launches.size() == 3);
        assertEquals("gh_xxxxxxxxxxxx", WeChatHost.launches.get(2)[1]);
        assertTrue(WeChatHost.lastPath(), WeChatHost.lastPath().startsWith("pages/invest_list/invest_list?mch_id=1900000001&appid="));
        assertEquals(1, backend.requests("/deduction/car/wx/repaymentWXSign").size());
    }

    /** The bond paid: the credit page shown again says 信用保障 and lists its services again. */
    @Test
    public void creditPageShowsServicesAgainOnceCreditImproves() throws Exception {
        // The credit page is opened directly, with the plate, card and color extras.
        signIn("13800000000");
        Intent intent = new Intent().putExtra("plateNumber", "川A12345").putExtra("etcNo", "51011901220000012345").putExtra("colorCode", "0");
        ActivityController<CreditActivity> controller = Robolectric.buildActivity(CreditActivity.class, intent).setup();
        ButoutActivityCreditBinding cb = (ButoutActivityCreditBinding) controller.get().getViewDataBinding();
        waitFor("credit state", () -> "信用风险".contentEquals(cb.tvCredit.getText()));
        // While the credit is at risk, the service list is hidden.
        assertEquals(View.GONE, cb.scvService.getVisibility());
        List<Map<String, Object>> credits = backend.get("butoutCredits");
        // riskState 99 with a bond of 20000 fen is the changed credit the page reads on its next
        // load.
        credits.get(0).put("riskState", 99);
        credits.get(0).put("bailAmount", 20000);
        // The full lifecycle restart is what makes the page load the changed credit.
        controller.pause().stop().restart().start().resume();
        waitFor("credit guaranteed", () -> "信用保障".contentEquals(cb.tvCredit.getText()));
        assertEquals(View.VISIBLE, cb.tvServiceText.getVisibility());
        assertEquals(View.VISIBLE, cb.scvService.getVisibility());
    }

    /** The home grid: my ETCs, credit (of the card shown), toll records (service module, post-paid), refunds. */
    @Test
    public void homeGridEntries() throws Exception {
        // Each entry is clicked by its label and the next started intent is read right after, so
        // the intents are checked in click order.
        BuyOutHomeFragment home = openHome();
        ButoutHomeFragmentBinding hb = home.getViewDataBinding();
        assertTrue(click(hb.rvHomeFunction, "重新激活"));
        assertEquals(MyEtcActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(click(hb.rvHomeFunction, "ETC信用"));
        Intent credit = started();
        assertEquals(CreditActivity.class.getName(), credit.getComponent().getClassName());
        // The credit entry carries the ETC number of the card shown on the home tab.
        assertEquals("51011901220000012345", credit.getStringExtra("etcNo"));
        assertTrue(click(hb.rvHomeFunction, "通行记录"));
        Intent tolls = started();
        // Toll records are matched by class name, and type 2 must be passed; the 0 default makes a
        // missing extra fail.
        assertEquals("com.zalvarex.module.service.activity.function.TrafficRecordActivity", tolls.getComponent().getClassName());
        assertEquals(2, tolls.getIntExtra("type", 0));
        assertTrue(click(hb.rvHomeFunction, "退款查询"));
        assertEquals(RefundActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void wxSigningStateByPlate() throws Exception {
        // The first page finds this plate signed, so its sign button ends up hidden.
        signIn("13800000000");
        Intent intent = new Intent().putExtra("plateNumber", "川A12345").putExtra("etcNo", "51011901220000012345").putExtra("colorCode", "0");
        WxSignPageActivity signed = Robolectric.buildActivity(WxSignPageActivity.class, intent).setup().get();
        ButoutActivityWxSignPageBinding sb = (ButoutActivityWxSignPageBinding) signed.getViewDataBinding();
        waitFor("signed", () -> sb.btnWxSign.getVisibility() == View.GONE);
        assertEquals("微信签约成功", sb.tvMessage.getText().toString());
        // The state is queried by plate, under the parameter name plateNuber.
        assertEquals("川A12345", backend.requests("/deduction/car/wx/querystate").get(0).param("plateNuber"));

        List<Map<String, Object>> states = backend.get("butoutWxStates");
        // With the stored states cleared, a new page for the same plate reads as unsigned.
        states.clear();
        WxSignPageActivity unsigned = Robolectric.buildActivity(WxSignPageActivity.class, intent).setup().get();
        ButoutActivityWxSignPageBinding ub = (ButoutActivityWxSignPageBinding) unsigned.getViewDataBinding();
        waitFor("second query", () -> backend.requests("/deduction/car/wx/querystate").size() == 2);
        // Idling the main looper runs the UI updates posted after the second answer, before
        // visibility is asserted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ub.btnWxSign.getVisibility());
        assertEquals("已解除微信签约", ub.tvMessage.getText().toString());
        assertTrue(shows(ub.getRoot(), "川A12345的车主，您已解除微信签约，可再次重新签约"));
        // 重新签约 opens the signing mini program for this plate.
        WeChatHost.install();
        // WeChatHost is installed only now, so this click's launch is the last one recorded.
        ub.btnWxSign.performClick();
        assertTrue(WeChatHost.lastPath(), WeChatHost.lastPath().startsWith("pages/external/rewxBind/rewxBind?plateNumber=川A12345&token="));
    }

    /** The post-paid home of a user whose ETC's WeChat deduction sign is paused offers 去签约: its signing page. */
    @Test
    public void pausedSignOffersResign() throws Exception {
        // The user with phone 13800000088 has a paused sign, and the re-sign row shows once the
        // home loads.
        ButoutHomeFragmentBinding hb = openHome("13800000088").getViewDataBinding();
        waitFor("re-sign row", () -> hb.rvWxSign.getVisibility() == View.VISIBLE);
        hb.btnWxSign.performClick();
        Intent sign = started();
        assertEquals(WxSignPageActivity.class.getName(), sign.getComponent().getClassName());
        // The signing page receives that user's plate.
        assertEquals("川B24680", sign.getStringExtra("plateNumber"));
    }

    @Test
    public void myEtcsAndRefunds() throws Exception {
        signIn("13800000000");
        MyEtcActivity myEtc = Robolectric.buildActivity(MyEtcActivity.class).setup().get();
        // Two ETC rows must be bound, and row 0 is the activated one.
        waitFor("my ETCs", () -> rvData(myEtc).getChildCount() == 2);
        // DataBindingUtil.getBinding returns the binding already attached to the row's view.
        ButoutItemActivityEtcBinding row = DataBindingUtil.getBinding(rvData(myEtc).getChildAt(0));
        assertTrue(shows(row.getRoot(), "已激活"));
        row.btnActivation.performClick();
        Intent photos = started();
        assertEquals(UploadCarImageActivity.class.getName(), photos.getComponent().getClassName());
        // obuhandle must be 1, and the -1 default makes a missing extra fail.
        assertEquals(1, photos.getIntExtra("obuhandle", -1));
        assertEquals("b1", photos.getStringExtra("etcOrderId"));
        // The issuer's photo page asks the order's issue state and stays, with the OBU order to re-activate.
        UploadCarImageActivity photoPage = Robolectric.buildActivity(UploadCarImageActivity.class, photos).setup().get();
        // obuOrderId is a private field read by reflection, and it must become bo-obu1 after the
        // issue state answer.
        waitFor("issue state", () -> "bo-obu1".equals(ReflectionHelpers.getField(photoPage, "obuOrderId")));
        assertFalse(photoPage.isFinishing());
        assertEquals("川A12345", backend.requests("/zsjj/etc/get-issue-state").get(0).param("vehiclePlate"));

        row.btnDetails.performClick();
        Intent intent = started();
        assertEquals(ETCDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ETCDetailsActivity details = Robolectric.buildActivity(ETCDetailsActivity.class, intent).setup().get();
        // The owner's name shows once the order info has loaded.
        waitFor("details", () -> shows(details.getWindow().getDecorView(), "李四"));
        assertTrue(shows(details.getWindow().getDecorView(), "川A12345 蓝色"));
        // The order info request carries currStatus 6.
        assertEquals("6", backend.requests("/zsjj/etc/get-order-info").get(0).param("currStatus"));

        RefundActivity refunds = Robolectric.buildActivity(RefundActivity.class).setup().get();
        // Two refund rows are expected: row 0 shows 12.00, and row 1 a successful refund for a
        // duplicate charge.
        waitFor("refunds", () -> rvData(refunds).getChildCount() == 2);
        assertTrue(shows(rvData(refunds).getChildAt(0), "12.00", true));
        assertTrue(shows(rvData(refunds).getChildAt(1), "退款成功"));
        assertTrue(shows(rvData(refunds).getChildAt(1), "重复扣费", true));
    }
}
