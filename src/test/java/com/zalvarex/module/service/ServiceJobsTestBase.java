package com.zalvarex.module.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.http.HttpManage;

import org.junit.After;
import org.junit.Before;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubs.arouter.RouteRegisterProvider;
import stubs.backend.Backend;
import stubs.oss.ObjectStore;

/** The service module's job tests: the app shell's test set-up (backend stand-in, routes, sign-in) plus view lookups. */
public abstract class ServiceJobsTestBase extends AppShellTestBase {

    /** The app shell's set-up with every part's endpoints, as the start command runs them. */
    @Before
    @Override
    public void startBackend() throws Exception {
        RouteRegisterProvider.registerRoutes();
        backend = Backend.startAll();
        System.setProperty("yx.base.url", backend.baseUrl());
        HttpManage.clear();
        SPUserDate.userInfo = null;
    }

    /** The first shown text view under root that reads text (or contains it, when part is true); null when none. */
    protected static TextView find(View root, String text, boolean part) {
        if (root instanceof TextView && root.isShown()) {
            String s = ((TextView) root).getText().toString();
            if (part ? s.contains(text) : s.equals(text)) return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, part);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text, boolean part) {
        return find(root, text, part) != null;
    }

    /** A backend record from key-value pairs. */
    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Taps the link (clickable span) of the shown text that reads text, as a user's tap on it would. */
    protected static void tapLink(View root, String text) {
        TextView view = find(root, text, true);
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[0].onClick(view);
    }

    /** The row view at position, scrolled into sight first (the list lays out only the rows that fit). */
    protected static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The object store stand-in the app uploads photos to (yx.oss.endpoint), once startOss ran. */
    protected ObjectStore objectStore;

    protected void startOss() throws Exception {
        objectStore = ObjectStore.start();
        System.setProperty("yx.oss.endpoint", objectStore.endpoint());
    }

    @After
    public void stopOss() {
        System.clearProperty("yx.oss.endpoint");
        if (objectStore != null) objectStore.stop();
    }

    /** A small picture in the app's cache, as the gallery would hand it over. */
    protected static Uri galleryPhoto(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(photo);
    }

    /** Taps the photo slot, picks 相册 in the photo menu and gives a picture from the gallery. */
    protected static void pickPhoto(Activity form, View image, String name) throws Exception {
        image.performClick();
        waitFor("photo menu", () -> dialog(form) != null && dialog(form).getView() != null && list(dialog(form).getView()) != null);
        ListView menu = list(dialog(form).getView());
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPhoto(name)));
    }

    /** The dialog fragment shown last on the screen; null when none. */
    protected static DialogFragment dialog(Activity activity) {
        DialogFragment found = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving()) found = (DialogFragment) f;
        }
        return found;
    }

    protected static ListView list(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView l = list(((ViewGroup) root).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The decor view of the latest dialog shown. */
    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
