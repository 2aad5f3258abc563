package stubs.start;

import com.base.library.application.MainApplication;
import com.base.library.util.SPUtils;
import com.zalvarex.app.application.YiXingAppliction;

/**
 * The start command's Application: the app's own, launched on a later day when the run names a user (-Duser), so the
 * consent given that earlier day (SP_FIRST_AGREEMENT stored) is on the phone before the app starts.
 */
public class LaterLaunch extends YiXingAppliction {
    @Override
    public void onCreate() {
        if (!System.getProperty("user", "").isEmpty()) {
            MainApplication.appContext = this;
            SPUtils.instance().put("SP_FIRST_AGREEMENT", false).apply();
        }
        super.onCreate();
    }
}
