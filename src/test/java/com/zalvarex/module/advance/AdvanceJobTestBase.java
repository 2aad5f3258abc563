package com.zalvarex.module.advance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.MainActivity;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.backend.Backend;

/**
 * The prepaid module's job tests: the backend stand-in with every part's endpoints (as the start command runs it), a
 * signed-in debit-card user, and the home tab as MainActivity chooses it for that card type.
 */
public abstract class AdvanceJobTestBase extends AppShellTestBase {

    @Before
    public void installAdvance() throws Exception {
        backend.stop();
        backend = Backend.startAll();
        System.setProperty("yx.base.url", backend.baseUrl());
        HttpManage.clear();
        UserWalletLiveData.getInstance().setValue(null);
        signIn("13800000000");
    }

    /** MainActivity, opened by openHome. */
    protected ActivityController<MainActivity> homeHost;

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

    /**
     * The requests the app hands to WeChat through the WeChat SDK client of this view model (its field "api"), as they
     * reach the SDK; the SDK still answers them (WeChat is not installed here).
     */
    protected static List<BaseReq> weChat(Object viewModel) throws Exception {
        List<BaseReq> sent = new CopyOnWriteArrayList<>();
        Class<?> type = viewModel.getClass();
        while (!hasApi(type)) type = type.getSuperclass();
        Field field = type.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(viewModel);
        field.set(viewModel, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return method.invoke(sdk, args);
        }));
        return sent;
    }

    static boolean hasApi(Class<?> type) {
        for (Field f : type.getDeclaredFields()) if (f.getName().equals("api")) return true;
        return false;
    }

    /** The row of the list that shows this text, scrolled into view; null when no row does. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (shows(list.getChildAt(c), text)) return list.getChildAt(c);
            }
        }
        return null;
    }

    /** Opens the home tab and waits until the user may top up. */
    protected DebitHomeFragment openHome() throws InterruptedException {
        DebitHomeFragment fragment = openHomeTab();
        waitFor("wallet and vehicles", () -> fragment.isRecharge() && UserWalletLiveData.getInstance().getValue() != null);
        return fragment;
    }

    /** Opens MainActivity with the card types the login left (the debit card) and returns the home tab it shows. */
    protected DebitHomeFragment openHomeTab() throws InterruptedException {
        Gson gson = new Gson();
        List<AppTypeInfo> types = gson.fromJson(gson.toJson(backend.<Object>get("appTypes")), new TypeToken<List<AppTypeInfo>>() {}.getType());
        AppTypeLiveData.getInstance().setListAppType(types);
        AppTypeLiveData.getInstance().changeAppType(AppTypeLiveData.TYPE_DEBIT);
        homeHost = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : homeHost.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DebitHomeFragment && fragment.isVisible()) return (DebitHomeFragment) fragment;
        }
        throw new AssertionError("MainActivity shows no debit home tab");
    }
}
