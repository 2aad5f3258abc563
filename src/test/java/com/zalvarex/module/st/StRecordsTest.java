package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvarex.module.service.activity.function.ETCDetailsActivity;
import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.etc_function.MyETCActivity;
import com.zalvarex.module.st.activity.etc_function.RechargeRecordActivity;
import com.zalvarex.module.st.activity.etc_function.TrafficRecordActivity;
import com.zalvarex.module.st.activity.pay.ABCBankActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityAbcBankBinding;
import com.zalvarex.module.st.databinding.ItemActivityMyEtcBinding;
import com.zalvarex.module.st.databinding.ItemActivityRechargeRecordBinding;
import com.zalvarex.module.st.databinding.ItemActivityTrafficRecordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recharge records (write a paid one, see an offline transfer), toll records, my trucks and details. */
@RunWith(RobolectricTestRunner.class)
public class StRecordsTest extends StJobsTestBase {

    @Test
    public void rechargeRecordsLeadToCardWriteAndBankTransfer() throws Exception {
        // The default card's etcNo, 32011901220000012345, is the number each list query below must
        // send.
        signInStUser(false);
        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        // The records arrive from the backend after setup returns, so the list is polled until
        // both rows are bound.
        waitFor("two records", () -> rvData(records).getChildCount() == 2);
        assertEquals("32011901220000012345", backend.requests("/app/depositOrder/queryList").get(0).param("etcNo"));
        // Rows are found by their status text, not by position, so the backend's ordering of the
        // two records does not matter.
        ItemActivityRechargeRecordBinding paid = row(rvData(records), "待写卡");
        ItemActivityRechargeRecordBinding transfer = row(rvData(records), "待转账");
        // A fractional amount keeps two decimals, while a whole one is shown bare, as in ¥500.
        assertEquals("¥300.50", transfer.tvAmount.getText().toString());
        assertEquals("¥500", paid.tvAmount.getText().toString());
        // The card number is masked to its first and last four digits: 3201 and 2345 of
        // 32011901220000012345.
        assertEquals("苏通卡:3201 **** 2345", paid.tvCardID.getText().toString());

        assertEquals("去写卡", paid.btnActivation.getText().toString());
        paid.btnActivation.performClick();
        Intent write = nextStarted();
        assertEquals(CardReadingActivity.class.getName(), write.getComponent().getClassName());
        // The page to open is passed as the OBUHandle ordinal, so reordering that enum changes the
        // extra's value.
        assertEquals(OBUHandle.Recharge.ordinal(), write.getIntExtra("obuhandle", -1));
        assertEquals("DP0001", write.getStringExtra("orderNo"));
        assertEquals("013200000001", write.getStringExtra("termId"));
        // The amount goes in hundredths: the ¥500 record is sent as 50000.
        assertEquals(50000, write.getIntExtra("amount", 0));

        assertEquals("查看", transfer.btnActivation.getText().toString());
        transfer.btnActivation.performClick();
        Intent bankIntent = nextStarted();
        assertEquals(ABCBankActivity.class.getName(), bankIntent.getComponent().getClassName());
        // The bank page is built from the intent the app started, so it carries the transfer
        // record's order number.
        ABCBankActivity bank = Robolectric.buildActivity(ABCBankActivity.class, bankIntent).setup().get();
        ActivityAbcBankBinding bb = (ActivityAbcBankBinding) bank.getViewDataBinding();
        // The bank details load asynchronously, so the account field is polled until it is filled.
        waitFor("bank account", () -> bb.tvAccount.getText().length() > 0);
        assertEquals("江苏畅行科技有限公司", bb.tvAccount.getText().toString());
        assertEquals("中国农业银行南京分行", bb.tvBank.getText().toString());
        assertTrue(bb.tvAmount.getText().toString().contains("300.50"));
        assertEquals("苏A12345", bb.tvRemark.getText().toString());
        // DP0004 is the transfer record's order number, as the backend holds it.
        assertEquals("DP0004", backend.requests("/depositOrder/queryBankInfo").get(0).param("orderNo"));
        bb.tvCopyAccount.performClick();
        assertEquals("复制成功", toastText());
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("江苏畅行科技有限公司", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tollRecordsOfTheDefaultCard() throws Exception {
        signInStUser(false);
        TrafficRecordActivity traffic = Robolectric.buildActivity(TrafficRecordActivity.class).setup().get();
        waitFor("toll records", () -> rvData(traffic).getChildCount() > 1);
        ItemActivityTrafficRecordBinding row = DataBindingUtil.getBinding(rvData(traffic).getChildAt(0));
        // the card's latest trip as the backend computes it: 无锡站 to 南京东站, 185 km at 0.90 yuan less 5%
        assertEquals("无锡站", row.tvStart.getText().toString());
        assertEquals("南京东站", row.tvEnd.getText().toString());
        // 185 km at 0.90 gives 166.50, and 5% less gives 158.175, which is shown rounded to
        // 158.18.
        assertEquals("158.18", row.tvAmount.getText().toString());
        assertEquals("32011901220000012345", backend.requests("/consumRecord/query").get(0).param("etcNo"));
    }

    @Test
    public void myTrucksOpenTheirDetails() throws Exception {
        signInStUser(false);
        MyETCActivity myEtc = Robolectric.buildActivity(MyETCActivity.class).setup().get();
        waitFor("trucks", () -> rvData(myEtc).getChildCount() == 1);
        // A user signed in without a company is not offered the batch recharge.
        assertTrue(!shows(myEtc.getWindow().getDecorView(), "批量充值"));
        ItemActivityMyEtcBinding row = DataBindingUtil.getBinding(rvData(myEtc).getChildAt(0));
        assertTrue(shows(row.getRoot(), "已激活"));
        assertEquals(View.VISIBLE, row.btnDetails.getVisibility());
        row.btnDetails.performClick();
        // started() is used rather than nextStarted(), because the details route reaches the main
        // thread only a moment after the tap.
        Intent intent = started();
        assertEquals(ETCDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // The details page takes the truck card's branch: owner, plate and the truck's axles.
        ETCDetailsActivity details = Robolectric.buildActivity(ETCDetailsActivity.class, intent).setup().get();
        View page = details.getWindow().getDecorView();
        waitFor("details", () -> shows(page, "王五"));
        assertTrue(shows(page, "苏A12345 黄色"));
        assertTrue(shows(page, "3轴"));
        // The owner lookup names the truck's order, t1, as the backend holds it.
        assertEquals("t1", backend.requests("/app/truck-dep-etc/queryOwnerInfo").get(0).param("userOrderId"));
    }
}
