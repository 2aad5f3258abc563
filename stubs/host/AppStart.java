/*
 * The README's start command (the host's part, not a test): opens the app under Robolectric as a user does, with the
 * backend stand-in (stubs.backend.Backend) running and the app's base URL setting (yx.base.url) pointed at it. It
 * builds the real Application, sends the launcher intent (or, given -Dopen, an activity class or ARouter path with
 * -Dextras=k=v,k=v string extras, as `am start` would), follows each activity the app starts, and for each screen it
 * reaches prints the activity and its visible texts (showing dialogs included) and saves a screenshot PNG under
 * target/screens/ (-Dscreens=dir for another). -Dtap=text,text taps the views with those texts, one a screen, in order.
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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import stubs.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.startAll(); // every part's endpoints, as the whole app may be walked through
        System.setProperty("yx.base.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    int screen;
    final LinkedList<String> taps = new LinkedList<>(split(System.getProperty("tap", "")));

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + backend.baseUrl());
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
                intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
        }
        bindOwnServices();
        ActivityController<? extends Activity> controller = launch(intent);
        while (true) {
            settle(controller.get());
            Activity activity = controller.get();
            show(activity);
            if (activity.isFinishing()) controller.pause().stop().destroy();
            if (!started.isEmpty()) {
                controller = launch(started.removeFirst());
            } else if (activity.isFinishing() || taps.isEmpty() || !tap(activity, taps.removeFirst())) {
                break;
            }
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
     * all has been quiet for 3 s.
     */
    void settle(Activity activity) throws InterruptedException {
        for (int quiet = 0; quiet < 30; quiet++) {
            LinkedList<Intent> newest = new LinkedList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) newest.addFirst(next);
            }
            started.addAll(newest);
            if (!started.isEmpty() || activity.isFinishing()) return;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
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
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View view = find(root, text);
            if (view != null) {
                System.out.println("-- tap \"" + text + "\"");
                return view.performClick();
            }
        }
        System.out.println("-- no \"" + text + "\" to tap");
        return false;
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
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
