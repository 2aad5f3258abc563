package com.zalvarex.module.advance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.base.TitleTestActivity;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.common.rouer.RouterAdvance;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.AdvanceEndpoints;

/**
 * The prepaid module's job tests: the app shell's backend stand-in with the prepaid endpoints, a signed-in user, and
 * the home tab opened through its route as MainActivity opens it (hosted in the base library's smallest test
 * BaseTitleActivity).
 */
public abstract class AdvanceJobTestBase extends AppShellTestBase {

    @Before
    public void installAdvance() {
        AdvanceEndpoints.install(backend);
        UserWalletLiveData.getInstance().setValue(null);
        signIn("13800000000");
    }

    /** The activity hosting the home tab opened by openHome. */
    protected ActivityController<TitleTestActivity> homeHost;

    /** The text of the last toast; an activity's toast (ToastUtil) shows it in its own layout. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(com.base.library.R.id.snackbar_text)).getText().toString();
    }

    /** Whether a shown view under root has exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens the home tab and waits until the user may top up. */
    protected DebitHomeFragment openHome() throws InterruptedException {
        DebitHomeFragment fragment = openHomeTab();
        waitFor("wallet and vehicles", () -> fragment.isRecharge() && UserWalletLiveData.getInstance().getValue() != null);
        return fragment;
    }

    /** Opens the home tab. */
    protected DebitHomeFragment openHomeTab() throws InterruptedException {
        // MainActivity hosts the tab; like it, the host is a BaseActivity (whose dialog manager shows the tab's pop-ups)
        homeHost = Robolectric.buildActivity(TitleTestActivity.class).setup();
        FragmentActivity activity = homeHost.get();
        DebitHomeFragment fragment = (DebitHomeFragment) ARouter.getInstance().build(RouterAdvance.FRAGMENT_MAIN).navigation(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
