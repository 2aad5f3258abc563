/*
 * Stand-in for ARouter's Gradle register plugin (arouter-register), which in a Gradle build writes the registration
 * of every module's generated route tables into LogisticsCenter. Here arouter-compiler generates the tables of module
 * "app" and arouter-api brings its own module "arouterapi"; ARouter's own scan of the dex files finds nothing off a
 * device. Declared in the manifest as the app's android:appComponentFactory, this factory runs before the Application
 * is created (and so before MainApplication's ARouter.init) and registers those tables through LogisticsCenter's
 * private register(String), the method the plugin calls (RouteRegisterProvider.registerRoutes, which as a provider
 * does the same on devices older than API 28, where there is no appComponentFactory).
 */
package stubs.arouter;

import android.app.AppComponentFactory;
import android.app.Application;

public class RouteRegister extends AppComponentFactory {

    @Override
    public Application instantiateApplication(ClassLoader cl, String className)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        RouteRegisterProvider.registerRoutes();
        return super.instantiateApplication(cl, className);
    }
}
