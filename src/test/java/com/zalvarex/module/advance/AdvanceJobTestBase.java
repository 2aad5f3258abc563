package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.MainActivity;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.advance.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.obu.ObuInRange;
import stubs.ocr.OcrService;
import stubs.oss.ObjectStore;

/**
 * The prepaid module's job tests: the backend stand-in with every part's endpoints (as the start command runs it), a
 * signed-in debit-card user, and the home tab as MainActivity chooses it for that card type.
 */
public abstract class AdvanceJobTestBase extends AppShellTestBase {

    /** The object store the app uploads photos to, and the OCR service that reads licences. */
    protected ObjectStore objectStore;
    protected OcrService ocr;

    @Before
    public void installAdvance() throws Exception {
        startEveryPart();
        objectStore = ObjectStore.start();
        System.setProperty("yx.oss.endpoint", objectStore.endpoint());
        ocr = OcrService.start();
        System.setProperty("yx.ocr.url", ocr.url());
        HttpManage.clear();
        UserWalletLiveData.getInstance().setValue(null);
        signIn("13800000000");
    }

    @After
    public void stopObjectStore() {
        System.clearProperty("yx.oss.endpoint");
        System.clearProperty("yx.ocr.url");
        objectStore.stop();
        ocr.stop();
    }

    /** Whether a screen shows its loading dialog (it waits for an answer). */
    protected static boolean loading() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof com.base.library.dialog.TipDialog) return true;
        }
        return false;
    }

    /** Taps the view with that text in the dialogs showing, the newest first; false when none shows it. */
    protected static boolean clickInDialog(String text) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && click(dialogs.get(i).getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    /** Waits for the screen to start an activity of that class (other intents it starts are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        return started(from, screen, () -> { });
    }

    /** Waits for the screen to start an activity of that class, doing this meanwhile (an OBU in range reports itself). */
    protected static Intent started(Activity from, Class<? extends Activity> screen, Runnable meanwhile) throws InterruptedException {
        Intent[] found = new Intent[1];
        List<Intent> passed = new java.util.ArrayList<>();
        waitFor(screen.getSimpleName() + " (passed over: " + passed + ")", () -> {
            meanwhile.run();
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
                else passed.add(next);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** 立即激活 on the guide, the activation page run with the OBU in range: the completion page, activated. */
    protected static ETCActivationCompleteActivity activate(OBUActivationProcessActivity guide, ObuInRange obu) throws InterruptedException {
        guide.findViewById(R.id.btnActivation).performClick();
        Intent intent = started(guide, ETCActivationActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ETCActivationActivity activation = Robolectric.buildActivity(ETCActivationActivity.class, intent).setup().get();
        intent = started(activation, ETCActivationCompleteActivity.class, obu::report);
        assertTrue(intent.getStringExtra("message"), intent.getBooleanExtra("isSuccess", false));
        ETCActivationCompleteActivity complete = Robolectric.buildActivity(ETCActivationCompleteActivity.class, intent).setup().get();
        assertEquals("激活成功", ((TextView) complete.findViewById(R.id.tvStatus)).getText().toString());
        return complete;
    }

    /** Taps the photo slot, picks "相册" in the photo menu and gives the picture from the gallery. */
    protected static void pickPhoto(FragmentActivity screen, View slot, byte[] png) throws Exception {
        slot.performClick();
        waitFor("photo menu", () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                ListView menu = f.getView() == null ? null : list(f.getView());
                for (int i = 0; menu != null && i < menu.getChildCount(); i++) {
                    if (shows(menu.getChildAt(i), "相册")) return menu.performItemClick(menu.getChildAt(i), i, i);
                }
            }
            return false;
        });
        givePhoto(screen, png);
    }

    static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A photo (PNG) of one colour, as the camera takes it. */
    protected static byte[] picture(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the app's last camera or gallery request with the picture, as the user takes or picks it. */
    protected static void givePhoto(Activity activity, byte[] png) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File picture = File.createTempFile("photo", ".png");
        java.nio.file.Files.write(picture.toPath(), png);
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            try (OutputStream out = activity.getContentResolver().openOutputStream(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                out.write(png);
            }
        } else {
            result.setData(Uri.fromFile(picture));
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** MainActivity, opened by openHome. */
    protected ActivityController<MainActivity> homeHost;

    /**
     * The requests the app hands to WeChat through the WeChat SDK client of this view model (its field "api"), as they
     * reach the SDK; the SDK still answers them (WeChat is not installed here).
     */
    protected static List<BaseReq> weChat(Object viewModel) throws Exception {
        List<BaseReq> sent = new CopyOnWriteArrayList<>();
        Class<?> type = viewModel.getClass();
        while (!hasApi(type)) type = type.getSuperclass();
        Field field = type.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(viewModel);
        field.set(viewModel, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return method.invoke(sdk, args);
        }));
        return sent;
    }

    static boolean hasApi(Class<?> type) {
        for (Field f : type.getDeclaredFields()) if (f.getName().equals("api")) return true;
        return false;
    }

    /** The row of the list that shows this text, scrolled into view; null when no row does. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (shows(list.getChildAt(c), text)) return list.getChildAt(c);
            }
        }
        return null;
    }

    /** Opens the home tab and waits until the user may top up. */
    protected DebitHomeFragment openHome() throws InterruptedException {
        DebitHomeFragment fragment = openHomeTab();
        waitFor("wallet and vehicles", () -> fragment.isRecharge() && UserWalletLiveData.getInstance().getValue() != null);
        return fragment;
    }

    /** Opens MainActivity with the card types the login left (the debit card) and returns the home tab it shows. */
    protected DebitHomeFragment openHomeTab() throws InterruptedException {
        AppTypeLiveData.getInstance().setListAppType(List.of(new AppTypeInfo(AppTypeLiveData.TYPE_DEBIT, "记账卡")));
        AppTypeLiveData.getInstance().changeAppType(AppTypeLiveData.TYPE_DEBIT);
        homeHost = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : homeHost.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DebitHomeFragment && fragment.isVisible()) return (DebitHomeFragment) fragment;
        }
        throw new AssertionError("MainActivity shows no debit home tab");
    }
}
