/*
 * Runs the card jobs that go over Bluetooth against simulated OBUs under Robolectric: reading the
 * card, reading it after location and Bluetooth are turned on, writing a paid recharge,
 * re-activating the OBU, and reading through the wj SDK. Most tests put one OBU with an ObuCard in
 * range through bluetoothObu. They then open ETCActivationActivity with an "obuhandle" extra, the
 * OBUHandle ordinal that names the job, and let scanFindsTheObu report the device so the page
 * connects and does that job. Each test ends by checking the page's result or next page, the
 * card's state, and the backend's recorded orders and requests.
 */
package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.lannovio.obusdk.user.interfaces.ObuInterface;
import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.st.activity.etc_activation.RechargeSuccessActivity;
import com.zalvarex.module.st.activity.etc_function.RechargeRecordActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.obu.ble.OBUManagerFactory;
import com.zalvarex.module.st.databinding.ActivityCardReadingBinding;
import com.zalvarex.module.st.databinding.ItemActivityRechargeRecordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.obu.ObuCard;
import stubs.obu.ObuGattDevice;
import stubs.obu.ObuInRange;
import stubs.obu.ObuLink;

/**
 * The device parts over Bluetooth, through the OBU stand-in: the page finds the OBU by its name while scanning and
 * connects with the Genvict-style SDK (or the Wanji-style one). Read the card and the OBU, upload the card's last
 * transactions and return the card's data. Write a paid recharge onto the card with the backend's deposit
 * protocol. Re-activate the OBU.
 */
@RunWith(RobolectricTestRunner.class)
public class ObuCardJobsTest extends StJobsTestBase {

    /**
     * Holds the device made by bluetoothObu; scanFindsTheObu reports this field, so bluetoothObu
     * has to run before it.
     */
    BluetoothDevice obu;

    /** Bluetooth on, and an OBU with its card in range. */
    ObuCard bluetoothObu() {
        // Bluetooth is turned on before the device is made and before any page opens; the location
        // test then switches the adapter off on purpose.
        bluetoothOn();
        ObuCard card = new ObuCard();
        // gvObu ties the card to a device at this address, so the writes the page makes show up in
        // the card's balance and files afterwards.
        obu = gvObu("C0:A8:B0:01:02:07", card);
        return card;
    }

    void scanFindsTheObu(Activity page) throws Exception {
        scanFinds(obu, page);
    }

    /** The card read, and the user leaves the page: the OBU is told to power off and the link goes down, without an error. */
    @Test
    public void readTheCardInTheObuOverBluetoothAndLeave() throws Exception {
        signInStUser(false);
        ObuCard card = bluetoothObu();
        // The getCardInfo ordinal selects the read job. The OBU is already in range, so the scan
        // the page starts during setup can find it.
        ActivityController<ETCActivationActivity> page = Robolectric.buildActivity(ETCActivationActivity.class,
                new Intent().putExtra("obuhandle", OBUHandle.getCardInfo.ordinal())).setup();
        Activity read = page.get();
        scanFindsTheObu(read);
        // A finished page means the whole read ran inside scanFindsTheObu; its result is then read
        // from the shadow.
        assertTrue("card read", read.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(read).getResultCode());
        Intent result = shadowOf(read).getResultIntent();
        assertEquals("43012301000012345678", result.getStringExtra("cardId"));
        // The returned balance is compared with the card's own field, so the check holds for
        // whatever balance ObuCard starts with.
        assertEquals(card.balance, result.getIntExtra("balance", -1));
        assertEquals("湘A12345", result.getStringExtra("plateNumber"));
        assertFalse(result.getStringExtra("obuNo").isEmpty());
        List<Map<String, Object>> saved = backend.get("stSavedConsume");
        // One read leads to exactly one saved-transactions upload, carrying the card number and
        // the device type "JY".
        assertEquals(1, saved.size());
        assertEquals("43012301000012345678", saved.get(0).get("etcNo"));
        assertEquals("JY", saved.get(0).get("deviceTypes"));

        // The SDK catches and prints what goes wrong in its disconnect: what it printed tells.
        assertTrue(ObuInterface.getInstance().isConnected());
        // System.err is replaced by a buffer only around the teardown and restored in finally, so
        // a throwing destroy still leaves later tests their error output.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            page.pause().stop().destroy();
        } finally {
            System.setErr(err);
        }
        // The printed text is the assertion message, so a failure shows what the SDK printed.
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        // The link goes down some time after destroy, so the test waits for it instead of checking
        // once.
        waitFor("link down", () -> !ObuInterface.getInstance().isConnected());
    }

    /** The card read with location and Bluetooth off: the user turns location on in the settings, is then asked for Bluetooth, and the card is read. */
    @Test
    public void readTheCardAfterTurningLocationAndBluetoothOn() throws Exception {
        signInStUser(false);
        bluetoothObu();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched off, so location reads as off whichever provider the page
        // checks.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity read = Robolectric.buildActivity(ETCActivationActivity.class,
                new Intent().putExtra("obuhandle", OBUHandle.getCardInfo.ordinal())).setup().get();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // The settings intent may be started after setup returns, so it is polled; the one-element
        // array lets the lambda pass the intent out.
        waitFor("location settings", () -> (asked[0] = shadowOf(read).getNextStartedActivityForResult()) != null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, asked[0].intent.getAction());
        // GPS is turned on before the page gets RESULT_CANCELED, and the page then carries on. It
        // therefore goes by the provider's state on return, not by the result code.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(read).receiveResult(asked[0].intent, Activity.RESULT_CANCELED, null);

        // The toast text is put into the message, so a page that closed shows why.
        assertFalse("closed: " + toastText(), read.isFinishing());
        Intent enable = shadowOf(read).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // The adapter is enabled before RESULT_OK is delivered, so the scan that follows finds
        // Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(read).receiveResult(enable, Activity.RESULT_OK, null);
        scanFindsTheObu(read);
        assertEquals("43012301000012345678", shadowOf(read).getResultIntent().getStringExtra("cardId"));
    }

    @Test
    public void writeAPaidRechargeOntoTheCard() throws Exception {
        signInStUser(false);
        ObuCard card = bluetoothObu();
        int before = card.balance;
        List<Map<String, Object>> orders = backend.get("stOrders");
        // The order is put first in stOrders, so it can be read back at index 0. Its amount
        // "20000", number, status 2 and termId match the extras the page is opened with.
        orders.add(0, map("id", 13, "orderNo", "DP0013", "amount", "20000", "orderStatus", 2, "payChannel", 1,
                "etcNo", "43012301000012345678", "plateNumber", "湘A12345", "color", 0, "cardName", "苏通卡", "termId", "013200000001",
                "createTime", 1714528800000L, "paySuccessTime", 1714528860000L));

        // As the paid-order page opens it (PaySucessActivity, BLE tab).
        Activity write = Robolectric.buildActivity(ETCActivationActivity.class, new Intent()
                .putExtra("obuhandle", OBUHandle.Recharge.ordinal()).putExtra("orderNo", "DP0013").putExtra("orderStatus", 2)
                .putExtra("termId", "013200000001").putExtra("amount", 20000).putExtra("cardId", "43012301000012345678")).setup().get();
        // The recharge runs while the scan reports the OBU; afterwards the page is finished and
        // has started the success page.
        scanFindsTheObu(write);
        assertTrue("recharge written", write.isFinishing());
        Intent success = nextStarted();
        assertEquals(RechargeSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The card gains exactly the amount, 20000. The order keeps the balances before and after
        // the write as strings, and its status moves from 2 to 6.
        assertEquals(before + 20000, card.balance);
        Map<String, Object> order = orders.get(0);
        assertEquals(6, order.get("orderStatus"));
        assertEquals(String.valueOf(before), order.get("cardAmountBef"));
        assertEquals(String.valueOf(before + 20000), order.get("cardAmountAft"));
        // Exactly one pushDepositOrder request is expected, plus a depositFinish request whose
        // devicetypes header is "JY".
        assertEquals(1, backend.requests("/app/depositOrder/pushDepositOrder").size());
        assertEquals("JY", backend.requests("/app/depositOrder/depositFinish").get(0).headers.get("devicetypes"));
        // The OBU status log reaches the backend later, so the test waits for stOutputLogs to
        // fill.
        waitFor("OBU status log", () -> !backend.<List<String>>get("stOutputLogs").isEmpty());
    }

    /**
     * A paid recharge written from the recharge records, with a Wanji-style OBU whose card holds no transaction yet: the OBU's batch read of
     * the card's records answers none, and the paid order is written.
     */
    @Test
    public void writeARechargeOverTheWanjiObuOntoACardWithoutTransactions() throws Exception {
        signInStUser(false);
        bluetoothOn();
        // put("wj") puts a wj-kind OBU in range with its own card. That card is issued but given
        // no balance, so before holds whatever ObuCard starts with.
        ObuInRange wj = ObuInRange.put("wj");
        wj.card.issue("32011901220000012345", "苏A12345");
        int before = wj.card.balance;

        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        waitFor("records", () -> rvData(records).getChildCount() > 0);
        // Picks the record whose row shows "待写卡". Its button starts the card reading page, and the
        // orderNo carried in that intent is later used to find the order.
        ItemActivityRechargeRecordBinding paid = row(rvData(records), "待写卡");
        paid.btnActivation.performClick();
        Intent toReading = nextStarted();
        CardReadingActivity reading = Robolectric.buildActivity(CardReadingActivity.class, toReading).setup().get();
        ((ActivityCardReadingBinding) reading.getViewDataBinding()).btnActivation.performClick();
        ActivityController<ETCActivationActivity> page = Robolectric.buildActivity(ETCActivationActivity.class, nextStarted()).setup();
        Activity write = page.get();
        // report() has the OBU announce itself on every round, and the main looper is idled so the
        // page sees it. 600 rounds of 50 ms cap the wait at about 30 seconds.
        for (int i = 0; i < 600 && !write.isFinishing(); i++) {
            wj.report();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("recharge written", write.isFinishing());
        Intent done = nextStarted();
        assertNotNull("no result page: " + toastText(), done);
        assertEquals(RechargeSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The record's amount here adds 50000 to the card. The card, which held no transactions,
        // now holds exactly one: the record of this write.
        assertEquals(before + 50000, wj.card.balance);
        assertEquals(1, wj.card.records.size());
        // The order is matched by the number the records page passed on; the status is compared as
        // Integer.valueOf(6) so that equals matches the stored Integer.
        assertTrue(backend.<List<Map<String, Object>>>get("stOrders").stream().anyMatch(o ->
                o.get("orderNo").equals(toReading.getStringExtra("orderNo")) && Integer.valueOf(6).equals(o.get("orderStatus"))));
        page.pause().stop().destroy();
        // This OBU's connection is tracked by OBUManagerFactory, not by ObuInterface, so the wait
        // checks there.
        waitFor("link down", () -> !OBUManagerFactory.getInstance().isConnected());
    }

    /** The re-activation's device part: the OBU, taken off the windscreen, is activated again with the issuer's secured write. */
    @Test
    public void reActivateTheObu() throws Exception {
        signInStUser(false);
        ObuCard card = bluetoothObu();
        // Byte 26 of ESAM file 0x01 is set to 0x01 here and expected back at 0x00 after the job;
        // that change is how the test sees the secured write land on the OBU.
        card.esamFiles.get(0x01)[26] = 0x01;
        List<Map<String, Object>> trucks = backend.get("stTrucks");
        // The first truck gets this card's number and status 5; after the job it is expected at
        // status 3, holding the OBU number that the complete page shows.
        trucks.get(0).put("etcNo", "43012301000012345678");
        trucks.get(0).put("status", 5);

        // As the install steps page opens it, with the extras of the photo page.
        Activity activate = Robolectric.buildActivity(ETCActivationActivity.class, new Intent()
                .putExtra("obuhandle", OBUHandle.reActivation.ordinal()).putExtra("etcOrderId", "t1").putExtra("obuOrderId", "obt1")
                .putExtra("thirdUserId", "u-1").putExtra("etcNo", "43012301000012345678").putExtra("vehicleCode", "湘A12345")
                .putExtra("vehicleColor", "0").putExtra("colorDesc", "蓝色").putExtra("etcTypeId", "2")).setup().get();
        scanFindsTheObu(activate);
        assertTrue("re-activated", activate.isFinishing());
        Intent done = nextStarted();
        assertEquals(ETCActivationCompleteActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("isSuccess", false));
        assertEquals("43012301000012345678", done.getStringExtra("cardId"));
        assertEquals(0x00, card.esamFiles.get(0x01)[26]);
        assertEquals(3, trucks.get(0).get("status"));
        assertEquals(done.getStringExtra("obuNo"), trucks.get(0).get("obuId"));
    }

    /** The card read with a Wanji-style OBU: the app hands over to that SDK, which scans for the OBU itself before it connects. */
    @Test
    public void readTheCardThroughTheWanjiSdk() throws Exception {
        signInStUser(false);
        bluetoothObu();
        ObuCard card = new ObuCard();
        card.balance = 5000;
        // A second device, at another address, named "WJ-0008" and with the GB_FEE7 profile, holds
        // its own card with a balance of 5000. The result's 5000 therefore proves that this device
        // was read, not the one from bluetoothObu.
        BluetoothDevice wj = ObuLink.device("C0:A8:B0:01:02:08", "WJ-0008", new ObuGattDevice(ObuGattDevice.Profile.GB_FEE7, card));
        Activity read = Robolectric.buildActivity(ETCActivationActivity.class,
                new Intent().putExtra("obuhandle", OBUHandle.getCardInfo.ordinal())).setup().get();
        List<ScanCallback> scans = new ArrayList<>();
        // Polls the page's LE scanner until a callback is registered, then feeds the device to the
        // first callback.
        waitFor("scanning", () -> {
            scans.clear();
            scans.addAll(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks());
            return !scans.isEmpty();
        });
        scans.get(0).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(wj, null, -50, 0));
        // The SDK's own scan hears the OBU too.
        waitFor("SDK scanning", () -> !shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(wj, -50, new byte[0]);
        // The same capped poll as above, but without report(), since this device is found through
        // the two scan callbacks alone.
        for (int i = 0; i < 600 && !read.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("card read", read.isFinishing());
        Intent result = shadowOf(read).getResultIntent();
        assertEquals("43012301000012345678", result.getStringExtra("cardId"));
        assertEquals(5000, result.getIntExtra("balance", -1));
        assertEquals("湘A12345", result.getStringExtra("plateNumber"));
    }
}
