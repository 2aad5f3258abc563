/*
 * The README's start command (the host's part, not a test): opens the app under Robolectric as a user does, with the
 * backend, object-store and OCR stand-ins (stubs.backend.Backend, stubs.oss.ObjectStore, stubs.ocr.OcrService) running
 * and the app's settings (yx.base.url, yx.oss.endpoint, yx.ocr.url) pointed at them. It builds the real Application,
 * sends the launcher intent (or, given -Dopen, an activity class or ARouter path with -Dextras=k=v,k:int=3,k:boolean=true
 * extras, as `am start` would), follows each activity the app starts (back to the one below when it finishes, with its
 * result), and for each screen it reaches prints the activity and its visible texts (showing dialogs included) and
 * saves a screenshot PNG under target/screens/ (-Dscreens=dir for another). The user allows what the app asks for.
 *   -Dtap=text,hint=value,@back   one step a screen, in order: taps the view with that text (or id name; text#n the
 *                                 nth of them), types the value into the field with that hint (or id name) (@sms: the
 *                                 last SMS code the phone received, @captcha: the picture code shown), or presses back
 *   -Duser=mobile[:type]          the user signed in on an earlier day and last used that card type (2 prepaid,
 *                                 1 stored value, 9 post-paid)
 *   -Ddevice=hn|hb|gz|wj|jy|gv|zs the OBU stand-in of that family in range (Bluetooth and location on), its card also
 *                                 held to the phone over NFC; -Dcard=number:plate gives the card another number, plate
 *   -Dphoto=a.png,b.png           the camera and gallery give these pictures, in turn
 *   -Docr=a.png:face:a.json       the OCR stand-in reads these fields (JSON) off that picture on that side
 *   -Dpush=title                  the backend sends the user a message with that title, pushed to the app once it has
 *                                 reported its device
 *
 *   mvn -B test -Dtest=AppStart [-Dopen=/app/WebActivity -Dextras=url=https://example.com/] [-Dtap=同意]
 */
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import stubs.backend.AppShellEndpoints;
import stubs.backend.Backend;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.LoginViewModel;
import com.base.library.util.SPUtils;
import stubs.obu.NfcCardShadow;
import stubs.obu.ObuInRange;
import stubs.ocr.OcrService;
import stubs.oss.ObjectStore;
import stubs.pdf.PdfRendererShadow;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {NfcCardShadow.class, PdfRendererShadow.class, PdfRendererShadow.PageShadow.class})
public class AppStart {

    static Backend backend;
    static ObjectStore objectStore;
    static OcrService ocr;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startAll(); // every part's endpoints, as the whole app may be walked through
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
    String push = System.getProperty("push", "");
    ObuInRange obu;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + backend.baseUrl());
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage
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
        if (!System.getProperty("device", "").isEmpty()) {
            obu = ObuInRange.put(System.getProperty("device"));
            if (!System.getProperty("card", "").isEmpty()) obu.card.issue(System.getProperty("card").split(":")[0], System.getProperty("card").split(":")[1]);
            System.out.println("OBU stand-in in range: " + obu.device.getName() + " (" + obu.family + "), its card also over NFC");
        }
        // the activities open, the top one last
        LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
        stack.add(launch(intent));
        while (true) {
            ActivityController<? extends Activity> controller = stack.getLast();
            settle(controller);
            Activity activity = controller.get();
            show(activity);
            if (!started.isEmpty()) {
                if (activity.isFinishing()) stack.removeLast().pause().stop().destroy();
                else controller.pause();
                stack.add(launch(started.removeFirst()));
            } else if (activity.isFinishing()) {
                stack.removeLast().pause().stop().destroy();
                if (stack.isEmpty()) break;
                Activity below = stack.getLast().get();
                if (shadowOf(activity).getResultIntent() != null || shadowOf(activity).getResultCode() != Activity.RESULT_CANCELED) {
                    try {
                        shadowOf(below).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without asking for a result
                    }
                }
                stack.getLast().resume();
            } else if (taps.isEmpty() || !tap(activity, taps.removeFirst())) {
                break;
            }
        }
    }

    /**
     * What a login on an earlier day left (LoginViewModel): the user with the backend's token stored, then the card
     * types asked for, the card type last used (mobile:type, 2 unless given) chosen.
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

    /** Lets bindService reach the app's own services, as Android does; Robolectric binds only what it is given. */
    static void bindOwnServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            ComponentName name = new ComponentName(app, info.name);
            Intent bind = new Intent().setComponent(name);
            IBinder binder = Robolectric.setupService(Class.forName(info.name).asSubclass(Service.class)).onBind(bind);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, binder);
        }
    }

    static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The activities the app has started and the command has not opened yet, oldest first. */
    final LinkedList<Intent> started = new LinkedList<>();

    /**
     * Runs the app (main looper and its background threads) until it starts an activity, the activity finishes, or
     * all has been quiet for 3 s. Meanwhile the OBU in range answers the app's scans and NFC readers, and the host
     * answers the app's camera and gallery requests.
     */
    void settle(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.get();
        for (int quiet = 0; quiet < 30; quiet++) {
            LinkedList<Intent> newest = new LinkedList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) newest.addFirst(next);
                else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) allow(activity, next);
                else if (!photo(activity, next)) System.out.println("-- the app asks the host: " + next);
            }
            started.addAll(newest);
            inbox();
            if (!started.isEmpty() || activity.isFinishing()) return;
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
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The codes the user reads: the last SMS code the phone received and the picture code on the screen. */
    String sms, captcha;
    final Map<String, String> seenCodes = new java.util.HashMap<>();

    final java.util.Set<String> seenObjects = new java.util.HashSet<>();
    int readsSeen;

    int toastsSeen;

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
        if (!push.isEmpty() && backend.get("registration") != null) {
            System.out.println("-- the backend pushes \"" + push + "\"" + (AppShellEndpoints.push(backend, push, push) ? "" : ": no device reached"));
            push = "";
        }
        for (String kind : List.of("smsCodes", "imageCodes")) {
            Map<String, String> codes = backend.get(kind);
            if (codes == null) continue;
            codes.forEach((mobile, code) -> {
                if (code.equals(seenCodes.put(kind + mobile, code))) return;
                if (kind.equals("smsCodes")) {
                    sms = code;
                    System.out.println("-- SMS to " + mobile + ": verification code " + code);
                } else {
                    captcha = code;
                }
            });
        }
    }

    /** The user allows the permissions the app asks for. */
    static void allow(Activity activity, Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("-- the user allows " + String.join(", ", names));
        shadowOf(activity.getApplication()).grantPermissions(names);
        int[] granted = new int[names.length];
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, names, granted);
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
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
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

    static void texts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    boolean tap(Activity activity, String text) {
        if (text.equals("@back")) {
            System.out.println("-- back");
            activity.onBackPressed();
            return true;
        }
        if (text.contains("=")) return type(activity, text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1));
        int nth = text.matches(".+#\\d+") ? Integer.parseInt(text.substring(text.lastIndexOf('#') + 1)) : 1;
        if (text.matches(".+#\\d+")) text = text.substring(0, text.lastIndexOf('#'));
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View view = find(root, text, nth);
            if (view != null) {
                System.out.println("-- tap \"" + text + "\"");
                View shown = view;
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else if (!view.isClickable()) {
                    // nothing around the text listens: the finger lands on what lies over it (an overlay)
                    int[] at = new int[2];
                    shown.getLocationInWindow(at);
                    View over = over(root, at[0] + shown.getWidth() / 2, at[1] + shown.getHeight() / 2);
                    if (over != null) over.performClick();
                } else {
                    view.performClick();
                }
                return true;
            }
        }
        System.out.println("-- no \"" + text + "\" to tap");
        return false;
    }

    /** Types the value into the shown field with this hint (or this id name). */
    boolean type(Activity activity, String hint, String value) {
        value = value.equals("@sms") ? sms : value.equals("@captcha") ? captcha : value;
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            EditText field = field(root, hint);
            if (field != null) {
                System.out.println("-- type \"" + value + "\" into \"" + hint + "\"");
                field.requestFocus();
                field.setText(value);
                return true;
            }
        }
        System.out.println("-- no field \"" + hint + "\" to type into");
        return false;
    }

    static EditText field(View view, String hint) {
        if (!view.isShown()) return null;
        if (view instanceof EditText && (hint.contentEquals(String.valueOf(((EditText) view).getHint()))
                || hint.equals(idName(view)))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The topmost shown clickable view at this point of the window, or null. */
    static View over(View view, int x, int y) {
        if (!view.isShown()) return null;
        View found = null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.isClickable() && x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight()) found = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = over(((ViewGroup) view).getChildAt(i), x, y);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    /** The view's id name, when the app gave it one; else null. */
    static String idName(View view) {
        return view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
    }

    /** The nth shown view with this text, or else with this id name. */
    static View find(View view, String text, int nth) {
        View found = find(view, text, false, new int[]{nth});
        return found != null ? found : find(view, text, true, new int[]{nth});
    }

    static View find(View view, String text, boolean byId, int[] nth) {
        if (!view.isShown()) return null;
        if (!byId && view instanceof TextView && text.contentEquals(((TextView) view).getText()) && --nth[0] == 0) return view;
        if (byId && text.equals(idName(view)) && --nth[0] == 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, byId, nth);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        for (String s : list.split(",")) if (!s.isEmpty()) items.add(s);
        return items;
    }
}
