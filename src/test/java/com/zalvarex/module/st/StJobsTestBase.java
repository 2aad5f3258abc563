package com.zalvarex.module.st;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannovio.obusdk.manage.BlueToothService;
import com.lannovio.obusdk.user.interfaces.ObuInterface;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.module.service.ServiceJobsTestBase;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.obu.GvObuDevice;
import stubs.obu.GvObuLink;
import stubs.backend.AppShellEndpoints;
import stubs.obu.ObuCard;

/** The st module's job tests: the app shell's set-up and view lookups, with every part's endpoints in the backend stand-in. */
public abstract class StJobsTestBase extends ServiceJobsTestBase {

    @Before
    public void resetDefaultCard() throws Exception {
        // The default card is a process singleton: screens of an earlier test still observe the old one.
        Field single = DefaultCardLiveData.class.getDeclaredField("livedata");
        single.setAccessible(true);
        single.set(null, null);
    }

    /** Signs in a truck-card user (of company c9 when company is true) with the backend's default card loaded, as the home tab leaves it. */
    protected UserInfo signInStUser(boolean company) throws Exception {
        if (company) AppShellEndpoints.user(backend, "13900000000").put("companyId", "c9");
        UserInfo user = signIn("13900000000");
        Gson gson = new Gson();
        List<Map<String, Object>> cards = backend.get("stCards");
        DefaultCardLiveData.getInstance().setValue(gson.fromJson(gson.toJson(cards.get(0)), CardInfo.class));
        return user;
    }

    /** Bluetooth and location on and allowed, and the OBU SDK initialized, as the home tab leaves it (StSvcHomeFragment.initView). */
    protected static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        BlueToothService service = Robolectric.setupService(BlueToothService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BlueToothService.class), service.onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ObuInterface.getInstance().initialize(app);
    }

    /** A Genvict-style OBU (GV_BT_WX...) in range with the card in it. */
    protected static BluetoothDevice gvObu(String mac, ObuCard card) {
        return GvObuLink.device(mac, "GV_BT_WX" + mac.substring(mac.length() - 5).replace(":", ""), new GvObuDevice(false, card));
    }

    /** Runs the page until it finishes, after the OBU is reported to its scan. */
    protected static void scanFinds(BluetoothDevice obu, Activity page) throws Exception {
        List<ScanCallback> scans = new ArrayList<>();
        waitFor("scanning", () -> {
            scans.clear();
            scans.addAll(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks());
            return !scans.isEmpty();
        });
        // The OBU is in range: the radio reports it to the scan.
        scans.get(0).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(obu, null, -50, 0));
        for (int i = 0; i < 600 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The next activity the app starts, once it has: a route's navigation reaches the main thread a moment later. */
    public static Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor("an activity started", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The binding of the shown list row that shows text (in part). */
    protected static <T extends ViewDataBinding> T row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text, true)) return DataBindingUtil.getBinding(list.getChildAt(i));
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A small JPEG in the app's cache, as a picture in the gallery. */
    static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps an image slot, picks "相册" in the photo menu and returns a picture from the gallery. */
    protected void pickFromGallery(androidx.fragment.app.FragmentActivity screen, android.view.View image, String name) throws Exception {
        image.performClick();
        waitFor("photo menu", () -> clickInFragments(screen, "相册"));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(name))));
    }

    /** Taps the row reading text in a list dialog's ListView, as a user picks a menu entry. */
    static boolean clickInFragments(androidx.fragment.app.FragmentActivity activity, String text) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            android.widget.ListView lv = f.getView() == null ? null : findList(f.getView());
            if (lv == null) continue;
            for (int i = 0; i < lv.getChildCount(); i++) {
                if (shows(lv.getChildAt(i), text)) {
                    int position = lv.getFirstVisiblePosition() + i;
                    return lv.performItemClick(lv.getChildAt(i), position, lv.getItemIdAtPosition(position));
                }
            }
        }
        return false;
    }

    static android.widget.ListView findList(android.view.View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView lv = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (lv != null) return lv;
            }
        }
        return null;
    }
}
