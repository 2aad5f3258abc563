package com.zalvarex.module.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.AppShellTestBase;

import org.robolectric.shadows.ShadowDialog;

/** The service module's job tests: the app shell's test set-up (backend stand-in, routes, sign-in) plus view lookups. */
public abstract class ServiceJobsTestBase extends AppShellTestBase {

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

    protected static boolean shows(View root, String text) {
        return shows(root, text, false);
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

    /** The decor view of the latest dialog shown. */
    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
