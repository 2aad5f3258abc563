package stubs.apps;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

/**
 * The Alipay app on the phone (shared by the start command and the tests): its scheme launcher opens alipays:// links,
 * so the app hands its orders to it. Nothing is paid.
 */
public class Alipay {

    public static final String PACKAGE = "com.eg.android.AlipayGphone";

    public static void install() {
        ComponentName alipay = new ComponentName(PACKAGE, "com.alipay.mobile.quinox.SchemeLauncherActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }
}
