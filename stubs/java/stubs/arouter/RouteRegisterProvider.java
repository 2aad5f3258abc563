/*
 * Stand-in for ARouter's Gradle register plugin (arouter-register), which in a Gradle build writes the registration
 * of every module's generated route tables into LogisticsCenter. Here arouter-compiler generates the tables of module
 * "app" and arouter-api brings its own module "arouterapi"; ARouter's own scan of the dex files finds nothing off a
 * device. Declared in the manifest, this provider is created before Application.onCreate (and so before
 * MainApplication's ARouter.init) and registers those tables through LogisticsCenter's private register(String),
 * the method the plugin calls.
 */
package stubs.arouter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

public class RouteRegisterProvider extends ContentProvider {

    static final String[] MODULES = {"arouterapi", "app"};
    static final String[] TABLES = {"Root", "Providers", "Interceptors"};

    @Override
    public boolean onCreate() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String table : TABLES) {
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
        return true;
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
