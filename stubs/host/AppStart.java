/*
 * The README's start command (the host's part, not a test): opens the app under Robolectric as a user does on a phone,
 * with the backend, object-store and OCR stand-ins (stubs.backend.Backend, stubs.oss.ObjectStore, stubs.ocr.OcrService)
 * running and the app's settings (yx.base.url, yx.oss.endpoint, yx.ocr.url) pointed at them. It builds the real
 * Application, sends the launcher intent (or, given -Dopen, an activity class or ARouter path with
 * -Dextras=k=v,k:int=3,k:boolean=true extras, as `am start` would), and drives the screens as Android does: the screen
 * below a new one is stopped, and restarted when it is on top again (with the result, RESULT_CANCELED and no data
 * included, of the one that finished, when it started that one for a result); the run ends once the last screen
 * finishes and no late start (ARouter) follows. For each screen it prints the activity, its
 * visible texts, its own dialogs and each WebView's URL and page text, and saves a screenshot PNG under target/screens/
 * (-Dscreens=dir for another). Only the top screen and its own dialogs are printed, drawn and touched. The phone has
 * WeChat and Alipay (the app hands its orders to them; nothing reports a payment), shared storage mounted, a location
 * fix, a microphone and a display for videos; the app's own services run when it starts them; the app's RxJava timers
 * count the phone's clock; toasts, notifications, SMS and what goes to other apps are printed. What goes to another
 * app stops the app's screen, and the user comes back to it (restarted). The user allows what the app asks for
 * (permissions, Bluetooth on), and before each step waits, up to a minute of the phone's time, until what the step
 * looks for is there (a view to tap enabled, for @sms a new code).
 *   -Dtap=text,hint=value,@back   one step a screen, in order: taps the view with that text (or id name; text#n the nth
 *                                 of them; listId#n the nth item, from 1, of that list; a disabled one ignores it; a
 *                                 link in a text; a web page's file field by its label; one below what shows is
 *                                 scrolled to: its list or the screen, down then up), types the value into the field
 *                                 with that hint (or id name) (@sms: the last SMS code the phone received, @captcha:
 *                                 the picture code shown), presses the back key, @url=address has the shown web page go
 *                                 there (/path: on the backend stand-in), or @hold=text puts a finger on that view and
 *                                 lets go once the screen is quiet (held while the microphone hears the -Dmic sound),
 *                                 or @js=object.method(a;b) has the shown web page call the app's JavaScript interface,
 *                                 or @mp=event:json / @mp=Module.method(json;json) has the mini program last opened
 *                                 send the app that event or call that registered module (the app's answer printed;
 *                                 each mini program the app opens is printed)
 *   -Duser=mobile[:type]          the user (the backend's own, if it holds one) signed in on an earlier day, when the
 *                                 consent was also given (the app starts as on a later day), and last used that card
 *                                 type (2 prepaid, 1 stored value, 9 post-paid)
 *   -Ddevice=hn|hb|gz|wj|jy|gv|zs the OBU stand-in of that family in range (Bluetooth and location on), its card also
 *                                 held to the phone over NFC; -Dcard=number:plate gives the card another number (20
 *                                 digits), plate
 *   -Dphoto=a.png,b.png           the camera and gallery give these pictures, in turn
 *   -Docr=a.png:face:a.json       the OCR stand-in reads these fields (JSON) off that picture on that side
 *   -Dpush=title[|page|url]       the backend writes the -Duser a message with that title at the start (listed to that
 *                                 user alone), and pushes it to the app once the app has reported its device; tapped in
 *                                 the message list it opens that page of the app (web, home, cashier, ...) with that url
 *                                 (/path: on the backend stand-in)
 *   -Dlocation=city:lat:lon       the location fix (default 杭州市:30.27:120.16)
 *   -Dmic=voice.wav               what the microphone hears at each recording (a 16-bit mono WAV); silence otherwise
 *
 *   mvn -B test -Dtest=AppStart [-Dopen=/app/WebActivity -Dextras=url=https://example.com/] [-Dtap=同意]
 */
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import stubs.apps.Alipay;
import stubs.apps.WeChatHost;
import stubs.backend.AppShellEndpoints;
import stubs.backend.Backend;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.LoginViewModel;
import com.base.library.util.SPUtils;
import stubs.location.TencentLocationShadow;
import stubs.media.Playback;
import stubs.media.Microphone;
import stubs.obu.NfcCardShadow;
import stubs.obu.ObuInRange;
import stubs.ocr.OcrService;
import stubs.oss.ObjectStore;
import stubs.pdf.PdfRendererShadow;
import stubs.start.LaterLaunch;
import stubs.start.PhoneClock;
import stubs.start.Screen;
import stubs.web.WebPage;

import static org.robolectric.Shadows.shadowOf;
import static stubs.start.Screen.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", application = LaterLaunch.class, instrumentedPackages = "com.tencent.map.geolocation",
        shadows = {NfcCardShadow.class, PdfRendererShadow.class, PdfRendererShadow.PageShadow.class, TencentLocationShadow.class})
public class AppStart {

    /** A backend data map ("smsCodes", "imageCodes": mobile to code) that keeps each code put, also one sent again. */
    static class Sent extends ConcurrentHashMap<String, String> {
        final Queue<String[]> news = new ConcurrentLinkedQueue<>();

        Sent(Map<String, String> before) {
            super(before);
        }

        @Override
        public String put(String mobile, String code) {
            news.add(new String[]{mobile, code});
            return super.put(mobile, code);
        }
    }

    static Backend backend;
    static ObjectStore objectStore;
    static OcrService ocr;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startAll(); // every part's endpoints, as the whole app may be walked through
        for (String kind : List.of("smsCodes", "imageCodes")) backend.data.put(kind, new Sent(backend.get(kind)));
        System.setProperty("yx.base.url", backend.baseUrl());
        objectStore = ObjectStore.start();
        System.setProperty("yx.oss.endpoint", objectStore.endpoint());
        ocr = OcrService.start();
        System.setProperty("yx.ocr.url", ocr.url());
        for (String registration : split(System.getProperty("ocr", ""))) {
            String[] parts = registration.split(":");
            ocr.register(Files.readAllBytes(new File(parts[0]).toPath()), parts[1], new com.google.gson.Gson().fromJson(
                    Files.readString(new File(parts[2]).toPath()), Map.class));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        objectStore.stop();
        ocr.stop();
    }

    int screen;
    final LinkedList<String> taps = new LinkedList<>(split(System.getProperty("tap", "")));
    final LinkedList<String> photos = new LinkedList<>(split(System.getProperty("photo", "")));
    /** -Dpush: the title, and the page and url of the message (empty when not given). */
    final String[] pushed = (System.getProperty("push", "") + "||").split("\\|", -1);
    String push = pushed[0];
    ObuInRange obu;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + backend.baseUrl());
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WeChatHost.install();
        Alipay.install();
        String[] fix = System.getProperty("location", "杭州市:30.27:120.16").split(":");
        TencentLocationShadow.setFix(fix[0], Double.parseDouble(fix[1]), Double.parseDouble(fix[2]));
        if (System.getProperty("mic", "").isEmpty()) Microphone.hear((short) 0);
        else Microphone.hear(new File(System.getProperty("mic")));
        Playback.install();
        PhoneClock.install();
        Intent intent;
        String open = System.getProperty("open", "");
        if (open.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            Class<?> target;
            if (open.startsWith("/")) {
                Postcard postcard = ARouter.getInstance().build(open);
                LogisticsCenter.completion(postcard);
                target = postcard.getDestination();
            } else {
                target = Class.forName(open);
            }
            intent = new Intent(RuntimeEnvironment.getApplication(), target);
            for (String kv : split(System.getProperty("extras", ""))) {
                String[] key = kv.substring(0, kv.indexOf('=')).split(":");
                String value = kv.substring(kv.indexOf('=') + 1);
                String type = key.length > 1 ? key[1] : "string";
                if (type.equals("int")) intent.putExtra(key[0], Integer.parseInt(value));
                else if (type.equals("long")) intent.putExtra(key[0], Long.parseLong(value));
                else if (type.equals("boolean")) intent.putExtra(key[0], Boolean.parseBoolean(value));
                else intent.putExtra(key[0], value);
            }
        }
        bindOwnServices();
        if (!System.getProperty("user", "").isEmpty()) signedInEarlier(System.getProperty("user").split(":"));
        if (!push.isEmpty()) {
            String mobile = System.getProperty("user", "").split(":")[0];
            String url = pushed[2].startsWith("/") ? backend.baseUrl() + pushed[2].substring(1) : pushed[2];
            AppShellEndpoints.message(backend, mobile, push, push, pushed[1].isEmpty() ? null : pushed[1], url.isEmpty() ? null : url);
            System.out.println("-- the backend writes " + mobile + " the message \"" + push + "\"" + (pushed[1].isEmpty() ? "" : " (page " + pushed[1] + ", url " + url + ")"));
        }
        if (!System.getProperty("device", "").isEmpty()) {
            obu = ObuInRange.put(System.getProperty("device"));
            if (!System.getProperty("card", "").isEmpty()) obu.card.issue(System.getProperty("card").split(":")[0], System.getProperty("card").split(":")[1]);
            System.out.println("OBU stand-in in range: " + obu.device.getName() + " (" + obu.family + "), its card also over NFC");
        }
        // the activities open, the top one last; each below the top is stopped
        LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
        stack.add(launch(intent));
        while (true) {
            ActivityController<? extends Activity> controller = stack.getLast();
            settle(controller);
            Activity activity = controller.get();
            if (away && started.isEmpty() && !activity.isFinishing()) {
                System.out.println("-- the other app covers the app: its screen is stopped; the user comes back to it");
                controller.pause().stop();
                away = false;
                controller.restart().resume();
                continue;
            }
            away = false;
            show(activity);
            for (ActivityController<? extends Activity> below : new ArrayList<>(stack.subList(0, stack.size() - 1))) {
                if (below.get().isFinishing()) stack.remove(below.destroy());
            }
            if (!started.isEmpty()) {
                controller.pause();
                stack.add(launch(started.removeFirst()));
                if (activity.isFinishing()) stack.remove(controller.stop().destroy());
                else controller.stop();
            } else if (activity.isFinishing()) {
                stack.removeLast().pause();
                if (stack.isEmpty()) {
                    collect(activity, 30); // a late start: ARouter navigates from its own thread
                    if (started.isEmpty()) break;
                    stack.add(launch(started.removeFirst()));
                } else {
                    ActivityController<? extends Activity> below = stack.getLast().restart();
                    if (forResult.remove(activity.getIntent()) == below.get()) { // its result, RESULT_CANCELED and no data included
                        try {
                            shadowOf(below.get()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                        } catch (RuntimeException notForResult) {
                            // started without asking for a result
                        }
                    }
                    below.resume();
                }
                controller.stop().destroy();
            } else if (held != null) {
                System.out.println("-- let go");
                touch(MotionEvent.ACTION_UP);
                held = null;
            } else if (taps.isEmpty() || !step(activity, taps.getFirst())) {
                break;
            } else {
                if (taps.removeFirst().endsWith("=@sms")) smsNew = false;
            }
        }
    }

    /**
     * What a login on an earlier day left (LoginViewModel): the user (the one the backend holds, else a new one) with
     * the backend's token stored, then the card types asked for, the card type last used (mobile:type, 2 unless given)
     * chosen.
     */
    static void signedInEarlier(String[] mobileAndType) throws InterruptedException {
        Map<String, Object> user = AppShellEndpoints.user(backend, mobileAndType[0]);
        user.put("token", "token-" + System.nanoTime());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        UserInfo info = gson.fromJson(gson.toJson(user), UserInfo.class);
        SPUserDate.setUserInfo(info);
        SPUserDate.save();
        SPUtils.instance().put(AppTypeLiveData.SP_NAME + info.id,
                mobileAndType.length > 1 ? Integer.parseInt(mobileAndType[1]) : AppTypeLiveData.DEFAULT_TYPE).apply();
        LoginViewModel login = new LoginViewModel();
        login.netAppType();
        while (login.getLoginSuccess().getValue() == null) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The app's own services, by class name, once created. */
    static final Map<String, Service> services = new HashMap<>();
    int startId;

    /** Lets bindService reach the app's own services, as Android does; Robolectric binds only what it is given. */
    static void bindOwnServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            ComponentName name = new ComponentName(app, info.name);
            Intent bind = new Intent().setComponent(name);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, service(info.name).onBind(bind));
        }
    }

    static Service service(String name) throws ClassNotFoundException {
        if (!services.containsKey(name)) services.put(name, Robolectric.setupService(Class.forName(name).asSubclass(Service.class)));
        return services.get(name);
    }

    static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The activities the app has started and the command has not opened yet, oldest first. */
    final LinkedList<Intent> started = new LinkedList<>();
    /** The intents of the activities started for a result not handed back yet, each with the activity that asked. */
    final Map<Intent, Activity> forResult = new java.util.IdentityHashMap<>();
    /** The view a finger holds (@hold), and the window it was put on; null when none. */
    View held, heldRoot;
    /** Whether the app handed something to another app (which then covers its screen). */
    boolean away;

    /**
     * Runs the app (main looper and its background threads) until it starts an activity, the activity finishes or it
     * hands something to another app; else, when a step is next, until the step's target is there (a tap's view
     * enabled, scrolled to if need be; @sms a code not typed yet) and all has been quiet for 1 s, waiting for the target as a user does up to
     * a minute of the phone's time (after 3 s of quiet the phone's time runs 5 times as fast); else until all has
     * been quiet for 3 s. A media player playing, or a held finger while the microphone still hears the -Dmic file, is
     * no quiet. Meanwhile the OBU in range answers the app's scans and NFC readers, and the host answers the app's
     * camera and gallery requests.
     */
    void settle(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.get();
        String next = held == null ? taps.peekFirst() : null;
        long quietSince = SystemClock.uptimeMillis();
        for (int quiet = 0; ; quiet++) {
            collect(activity, 0);
            if (!started.isEmpty() || activity.isFinishing() || away) return;
            Playback.surfaces(activity.getWindow().getDecorView());
            if (Playback.playing() || held != null && Microphone.speaking()) quiet = 0;
            if (obu != null) {
                obu.report();
                if (obu.busy()) quiet = 0;
                Intent tag = obu.nfcTag(activity);
                if (tag != null) {
                    System.out.println("-- the card is held to the phone (NFC)");
                    controller.newIntent(tag);
                    quiet = 0;
                }
            }
            if (quiet == 0) quietSince = SystemClock.uptimeMillis();
            if (next == null ? quiet >= 30 : quiet >= 10 && ready(activity, next) || SystemClock.uptimeMillis() - quietSince >= 60_000) break;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(quiet < 30 ? 100 : 500));
        }
        long waited = SystemClock.uptimeMillis() - quietSince;
        if (next != null && waited > 3_000) System.out.println("-- the user waits " + waited / 1000 + " s for \"" + next + "\"");
    }

    /**
     * Takes what the app asked of the phone (activities, permissions, Bluetooth, camera and gallery, other apps, its
     * services) and what reached the user; then, for up to this many tenths of a second, waits for an activity to be
     * started. What goes to another app (or the system's own screens; WeChat's mini programs) takes the user away.
     */
    void collect(Activity activity, int tenths) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int wait = 0; ; wait++) {
            LinkedList<Intent> newest = new LinkedList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (shadowOf(activity).getNextStartedActivityForResult().requestCode >= 0) forResult.put(next, activity);
                ResolveInfo to = app.getPackageManager().resolveActivity(next, 0);
                if (to != null && !to.activityInfo.packageName.equals(app.getPackageName())) {
                    System.out.println("-- the app hands this to " + to.activityInfo.packageName + ": " + (next.getData() != null ? next.getDataString() : next));
                    away = true;
                } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) newest.addFirst(next);
                else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) allow(activity, next);
                else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.getAction())) bluetoothOn(activity, next);
                else if (!photo(activity, next)) {
                    System.out.println("-- the app asks the host: " + next);
                    away = true;
                }
            }
            started.addAll(newest);
            if (WeChatHost.launches.size() > weChatLeft) {
                weChatLeft = WeChatHost.launches.size();
                away = true;
            }
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                System.out.println("-- the app starts its service " + next.getComponent().getShortClassName());
                service(next.getComponent().getClassName()).onStartCommand(next, 0, ++startId);
            }
            inbox();
            if (wait >= tenths || !started.isEmpty()) return;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The codes the user reads: the last SMS code the phone received and the picture code on the screen. */
    String sms, captcha;
    /** Whether the last SMS code came after the last one typed (@sms). */
    boolean smsNew;

    final java.util.Set<String> seenObjects = new java.util.HashSet<>();
    int readsSeen, toastsSeen, weChatSeen, weChatLeft;
    final Map<Integer, String> notices = new HashMap<>();

    void inbox() {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            android.widget.Toast toast = ShadowToast.getLatestToast();
            TextView text = toast.getView() == null ? null : toast.getView().findViewById(com.base.library.R.id.snackbar_text);
            System.out.println("-- toast: " + (text != null ? text.getText() : ShadowToast.getTextOfLatestToast()));
        }
        for (String key : objectStore.reads.subList(readsSeen, objectStore.reads.size())) {
            System.out.println("-- object store: " + key + " read back");
        }
        readsSeen = objectStore.reads.size();
        objectStore.objects.forEach((key, bytes) -> {
            if (seenObjects.add(key)) System.out.println("-- object store: " + key + " (" + bytes.length + " bytes) at " + objectStore.endpoint() + "/" + key);
        });
        Map<Integer, String> active = new HashMap<>();
        for (StatusBarNotification shown : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle notice = shown.getNotification().extras;
            active.put(shown.getId(), (notice.getCharSequence(Notification.EXTRA_TITLE) + " " + notice.getCharSequence(Notification.EXTRA_TEXT, "")
                    + " " + notice.getCharSequence(Notification.EXTRA_INFO_TEXT, "")).trim());
            if (!active.get(shown.getId()).equals(notices.get(shown.getId()))) System.out.println("-- notification: " + active.get(shown.getId()));
        }
        notices.forEach((id, text) -> {
            if (!active.containsKey(id)) System.out.println("-- notification cleared (last seen: " + text + ")");
        });
        notices.clear();
        notices.putAll(active);
        for (String[] launch : WeChatHost.launches.subList(weChatSeen, WeChatHost.launches.size())) {
            System.out.println("-- WeChat opens the mini program " + launch[1] + " at " + launch[2]);
        }
        weChatSeen = WeChatHost.launches.size();
        stubs.start.MiniProgram.inbox(); // the mini programs the app opens and the events it sends them
        if (!push.isEmpty() && backend.get("registration") != null) {
            System.out.println("-- the backend pushes \"" + push + "\"" + (AppShellEndpoints.push(backend, push, push) ? "" : ": no device reached"));
            push = "";
        }
        for (String[] sent; (sent = backend.<Sent>get("smsCodes").news.poll()) != null; ) {
            sms = sent[1];
            smsNew = true;
            System.out.println("-- SMS to " + sent[0] + ": verification code " + sms);
        }
        for (String[] shown; (shown = backend.<Sent>get("imageCodes").news.poll()) != null; ) captcha = shown[1];
    }

    /** The user allows the permissions the app asks for; the system answers the request as it does. */
    static void allow(Activity activity, Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("-- the user allows " + String.join(", ", names));
        shadowOf(activity.getApplication()).grantPermissions(names);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** The user allows turning Bluetooth on: the system turns the adapter on and answers the request (RESULT_OK). */
    static void bluetoothOn(Activity activity, Intent request) {
        System.out.println("-- the user allows turning Bluetooth on");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
    }

    /** Answers a camera or gallery request with the next -Dphoto picture; false when it is no such request. */
    boolean photo(Activity activity, Intent request) throws Exception {
        String action = String.valueOf(request.getAction());
        boolean camera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        if (!camera && !action.equals(Intent.ACTION_PICK) && !action.equals(Intent.ACTION_GET_CONTENT)) return false;
        if (photos.isEmpty()) {
            System.out.println("-- no -Dphoto for the app's " + (camera ? "camera" : "gallery"));
            shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
            return true;
        }
        File picture = new File(photos.size() > 1 ? photos.removeFirst() : photos.getFirst()).getAbsoluteFile();
        System.out.println("-- the " + (camera ? "camera takes " : "gallery gives ") + picture);
        Intent result = new Intent();
        if (camera) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                out.write(Files.readAllBytes(picture.toPath()));
            }
        } else {
            result.setData(Uri.fromFile(picture));
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        return true;
    }

    void show(Activity activity) throws Exception {
        screen++;
        System.out.println("== screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View decor = activity.getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        for (Dialog dialog : dialogs(activity)) roots.add(dialog.getWindow().getDecorView());
        for (View root : roots) texts(root, root == decor ? "   " : "   [dialog] ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View root : roots.subList(1, roots.size())) {
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.save();
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File(System.getProperty("screens", "target/screens"),
                screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file.getAbsolutePath());
    }

    /** One -Dtap step. */
    boolean step(Activity activity, String text) {
        if (text.startsWith("@url=")) return go(activity, text.substring("@url=".length()));
        if (text.equals("@back")) {
            System.out.println("-- back");
            View window = reachable(activity).get(0); // the top window (its newest dialog) has the keys
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return true;
        }
        if (text.startsWith("@hold=")) return hold(activity, text.substring("@hold=".length()), true);
        if (text.startsWith("@js=")) return script(activity, text.substring("@js=".length()), true);
        if (text.startsWith("@mp=")) return stubs.start.MiniProgram.step(activity, text.substring("@mp=".length()));
        if (text.contains("=")) return type(activity, text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1), true);
        return tap(activity, text, true);
    }

    /** Whether what the step looks for is on the screen (a tap's view enabled, @sms a code not typed yet). */
    boolean ready(Activity activity, String text) {
        if (text.startsWith("@url=")) return !pages(activity).isEmpty();
        if (text.startsWith("@hold=")) return hold(activity, text.substring("@hold=".length()), false);
        if (text.startsWith("@js=")) return script(activity, text.substring("@js=".length()), false);
        if (text.startsWith("@")) return true;
        if (text.endsWith("=@sms") && !smsNew || text.endsWith("=@captcha") && captcha == null) return false;
        if (text.contains("=")) return type(activity, text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1), false);
        return tap(activity, text, false);
    }

    /** The web pages the top screen shows, the top window's first. */
    static List<WebView> pages(Activity activity) {
        List<WebView> pages = new ArrayList<>();
        for (View root : reachable(activity)) webViews(root, pages);
        return pages;
    }

    /**
     * The page the top screen shows goes to this address (one starting with / is on the backend stand-in, where a
     * bank's page returns to the app's server), as a bank's page does when it ends.
     */
    boolean go(Activity activity, String address) {
        if (pages(activity).isEmpty()) {
            System.out.println("-- no page to go to " + address);
            return false;
        }
        if (address.startsWith("/")) address = backend.baseUrl() + address.substring(1);
        System.out.println("-- the page goes to " + address);
        WebPage.go(pages(activity).get(0), address);
        return true;
    }

    /**
     * The page the top screen shows calls the app (object.method(a;b)), as the user's tap on the page makes it do
     * (only looks whether a page can, unless act).
     */
    boolean script(Activity activity, String call, boolean act) {
        for (WebView web : pages(activity)) {
            try {
                if (WebPage.call(web, call, act)) return true;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        if (act) System.out.println("-- no page to call " + call);
        return false;
    }

    /** A finger is put on the view with this text (or id name); it lets go once the screen is quiet (unless act, only looks). */
    boolean hold(Activity activity, String text, boolean act) {
        for (View root : reachable(activity)) {
            View view = reveal(root, text);
            if (view != null) {
                if (!act) return true;
                System.out.println("-- hold \"" + text + "\"");
                held = view;
                heldRoot = root;
                touch(MotionEvent.ACTION_DOWN);
                return true;
            }
        }
        if (act) System.out.println("-- no \"" + text + "\" to hold");
        return false;
    }

    /** A touch at the middle of the held view, through its window, as the screen reports a finger. */
    void touch(int action) {
        int[] at = new int[2];
        held.getLocationInWindow(at);
        Screen.touch(heldRoot, at[0] + held.getWidth() / 2f, at[1] + held.getHeight() / 2f, action);
    }

    /** Types the value into the shown field with this hint (or this id name) (unless act, only looks whether it takes it). */
    boolean type(Activity activity, String hint, String value, boolean act) {
        value = value.equals("@sms") ? sms : value.equals("@captcha") ? captcha : value;
        for (View root : reachable(activity)) {
            EditText field = field(root, hint);
            if (field != null) {
                if (!act) return field.isEnabled();
                if (!field.isEnabled()) {
                    System.out.println("-- \"" + hint + "\" is disabled: nothing is typed");
                    return true;
                }
                System.out.println("-- type \"" + value + "\" into \"" + hint + "\"");
                field.requestFocus();
                field.setText(value);
                return true;
            }
        }
        if (act) System.out.println("-- no field \"" + hint + "\" to type into");
        return false;
    }

    static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        for (String s : list.split(",")) if (!s.isEmpty()) items.add(s);
        return items;
    }
}
