/*
 * Stand-in for ARouter's Gradle register plugin (see RouteRegister): registerRoutes registers the route tables of
 * modules "arouterapi" and "app" through LogisticsCenter's private register(String). As a provider it does so before
 * the Application is created on devices older than API 28, which have no android:appComponentFactory.
 */
package stubs.arouter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RouteRegisterProvider extends ContentProvider {

    static final String[] MODULES = {"arouterapi", "app", "fragments"};
    static final String[] TABLES = {"Root", "Providers", "Interceptors"};

    @Override
    public boolean onCreate() {
        registerRoutes();
        return true;
    }

    public static synchronized void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptorsIndex");
            interceptors.setAccessible(true);
            // registered again before ARouter has been destroyed (its index refuses a second interceptor of one priority)
            boolean interceptorsRegistered = !((java.util.Map<?, ?>) interceptors.get(null)).isEmpty();
            for (String module : MODULES) {
                for (String table : TABLES) {
                    if (table.equals("Interceptors") && interceptorsRegistered) continue;
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$" + module;
                    try {
                        Class.forName(name);
                    } catch (ClassNotFoundException e) {
                        continue; // a module without interceptors has no Interceptors table
                    }
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
