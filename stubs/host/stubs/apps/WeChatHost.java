package stubs.apps;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * WeChat on the phone (shared by the start command and the tests): the package (with the signature the WeChat SDK checks)
 * and the provider through which the SDK launches a WeChat mini program. It keeps each launch
 * {appId, mini program, path, type, extData}; nothing is paid or signed.
 */
public class WeChatHost extends ContentProvider {

    public static final List<String[]> launches = new CopyOnWriteArrayList<>();

    public static void install() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Robolectric.setupContentProvider(WeChatHost.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** The path of the last mini program launched. */
    public static String lastPath() {
        return launches.get(launches.size() - 1)[2];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPath().equals("/launchWXMiniprogram")) launches.add(args);
        return new MatrixCursor(new String[]{"key", "type", "value"});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
