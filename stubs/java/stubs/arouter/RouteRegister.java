/*
 * Stand-in for ARouter's Gradle register plugin (arouter-register), which in a Gradle build writes the registration
 * of every module's generated route tables into LogisticsCenter. Here arouter-compiler generates the tables of module
 * "app" and arouter-api brings its own module "arouterapi"; ARouter's own scan of the dex files finds nothing off a
 * device. Declared in the manifest as the app's android:appComponentFactory, this factory runs before the Application
 * is created (and so before MainApplication's ARouter.init) and registers those tables through LogisticsCenter's
 * private register(String), the method the plugin calls.
 */
package stubs.arouter;

import android.app.AppComponentFactory;
import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

public class RouteRegister extends AppComponentFactory {

    static final String[] MODULES = {"arouterapi", "app"};
    static final String[] TABLES = {"Root", "Providers", "Interceptors"};

    @Override
    public Application instantiateApplication(ClassLoader cl, String className)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String table : TABLES) {
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$" + module;
                    try {
                        Class.forName(name, false, cl);
                    } catch (ClassNotFoundException e) {
                        continue; // a module without interceptors has no Interceptors table
                    }
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return super.instantiateApplication(cl, className);
    }
}
