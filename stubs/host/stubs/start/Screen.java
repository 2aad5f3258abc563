package stubs.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.web.WebPage;

/**
 * What the start command's user sees of the top screen and where a finger lands: the screen's own dialogs, the windows
 * a touch reaches, the shown texts (and each WebView's page), the shown views found by text, hint or id name (or a link
 * in a text, or the nth item of a list), scrolled into sight as a user scrolls to them, a finger's touch at a point of a
 * window, and a tap on a view by its text (for the start's -Dtap).
 */
public class Screen {

    /** The dialogs the screen itself shows, the oldest first. */
    public static List<Dialog> dialogs(Activity activity) {
        List<Dialog> own = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (dialog.isShowing() && context == activity) own.add(dialog);
        }
        return own;
    }

    /** The windows a finger reaches: the screen's dialogs, the newest first, down to one that keeps the touches, then the screen. */
    public static List<View> reachable(Activity activity) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = dialogs(activity);
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Window window = dialogs.get(i).getWindow();
            roots.add(window.getDecorView());
            if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) return roots;
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    public static void texts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof WebView && ((WebView) view).getUrl() != null) System.out.println(indent + "[web] " + ((WebView) view).getUrl() + " " + WebPage.text((WebView) view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    public static List<WebView> webViews(View view, List<WebView> into) {
        if (view instanceof WebView && view.isShown()) into.add((WebView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) webViews(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    public static EditText field(View view, String hint) {
        if (!view.isShown()) return null;
        if (view instanceof EditText && (hint.contentEquals(String.valueOf(((EditText) view).getHint()))
                || hint.equals(idName(view)))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The topmost shown clickable view at this point of the window, or null. */
    public static View over(View view, int x, int y) {
        if (!view.isShown()) return null;
        View found = null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.isClickable() && x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight()) found = view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = over(((ViewGroup) view).getChildAt(i), x, y);
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    /** Taps the view with this text (only looks whether it takes the tap, unless act). */
    public static boolean tap(Activity activity, String text, boolean act) {
        for (View root : reachable(activity)) {
            View view = reveal(root, text);
            if (view != null) {
                View shown = view;
                float[] link = link(shown, text);
                while (link == null && !view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                AdapterView<?> list = link == null && !view.isClickable() && view.getParent() instanceof AdapterView ? (AdapterView<?>) view.getParent() : null;
                if (link == null && list == null && !view.isClickable()) {
                    // nothing around the text listens: the finger lands on what lies over it (an overlay)
                    int[] at = new int[2];
                    shown.getLocationInWindow(at);
                    view = over(root, at[0] + shown.getWidth() / 2, at[1] + shown.getHeight() / 2);
                }
                boolean enabled = list != null ? list.isEnabled() : view != null && view.isEnabled();
                if (!act) return enabled;
                System.out.println("-- tap \"" + text + "\"");
                if (!enabled) {
                    System.out.println("-- \"" + text + "\" is disabled: the tap does nothing");
                } else if (link != null) {
                    // a link in a text: the finger lands on it, and the text's movement method clicks it
                    touch(root, link[0], link[1], MotionEvent.ACTION_DOWN);
                    touch(root, link[0], link[1], MotionEvent.ACTION_UP);
                } else if (list != null) {
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                return true;
            }
            for (WebView web : webViews(root, new ArrayList<>())) {
                if (WebPage.tapFileField(web, text, act)) {
                    if (act) System.out.println("-- tap the page's \"" + text + "\"");
                    return true;
                }
            }
        }
        if (act) System.out.println("-- no \"" + text + "\" to tap");
        return false;
    }

    /** The view's id name, when the app gave it one; else null. */
    public static String idName(View view) {
        return view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
    }

    /**
     * Where a finger taps the link (a ClickableSpan) of this text view that shows exactly this text: its middle, in the
     * window's coordinates; null when the view has no such link.
     */
    public static float[] link(View view, String text) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned)) return null;
        TextView shown = (TextView) view;
        Spanned spanned = (Spanned) shown.getText();
        Layout layout = shown.getLayout();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            int start = spanned.getSpanStart(span), end = spanned.getSpanEnd(span);
            if (layout == null || !text.contentEquals(spanned.subSequence(start, end))) continue;
            int line = layout.getLineForOffset(start);
            float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            return new float[]{at[0] + shown.getTotalPaddingLeft() - shown.getScrollX() + (layout.getPrimaryHorizontal(start) + right) / 2,
                    at[1] + shown.getTotalPaddingTop() - shown.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f};
        }
        return null;
    }

    /** A finger's touch (down, up) at this point of the window, as the screen reports it. */
    public static void touch(View window, float x, float y, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The shown view with this text (or a link in it with this text), or else with this id name; "text#n" the nth of
     * them, "listId#n" else the nth item (from 1) of that list (a RecyclerView or AdapterView) as far as it is laid out.
     */
    public static View find(View view, String text) {
        boolean numbered = text.matches(".+#\\d+");
        int nth = numbered ? Integer.parseInt(text.substring(text.lastIndexOf('#') + 1)) : 1;
        if (numbered) text = text.substring(0, text.lastIndexOf('#'));
        View found = find(view, text, false, new int[]{nth});
        if (found != null) return found;
        View list = numbered ? find(view, text, true, new int[]{1}) : null;
        if (!(list instanceof RecyclerView || list instanceof AdapterView)) return find(view, text, true, new int[]{nth});
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View item = ((ViewGroup) list).getChildAt(i);
            int position = list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(item) : ((AdapterView<?>) list).getPositionForView(item);
            if (position == nth - 1) return item;
        }
        return null;
    }

    /**
     * The shown view find() names, in sight: when it is not there or scrolled out of sight, the user scrolls each list
     * (or screen) that scrolls, down then up, until it shows; else what find() names, wherever it lies.
     */
    public static View reveal(View root, String text) {
        View found = find(root, text);
        if (found != null && found.getGlobalVisibleRect(new Rect())) return found;
        for (View list : scrolling(root, new ArrayList<>())) {
            for (int direction = 1; direction >= -1; direction -= 2) {
                while (list.canScrollVertically(direction)) {
                    int by = direction * list.getHeight() * 2 / 3;
                    String before = offset(list);
                    if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(by);
                    else list.scrollBy(0, by);
                    View now = find(root, text);
                    if (now != null && now.getGlobalVisibleRect(new Rect())) {
                        System.out.println("-- scroll " + (idName(list) != null ? idName(list) : list.getClass().getSimpleName())
                                + (direction > 0 ? " down" : " up") + " to \"" + text + "\"");
                        return now;
                    }
                    if (offset(list).equals(before)) break; // it moved by nothing (a list 0 px high): no further that way
                }
            }
        }
        return find(root, text);
    }

    /** How far this list is scrolled: its scroll offset, for an AbsListView its first shown item and that item's top. */
    static String offset(View list) {
        if (list instanceof RecyclerView) return "" + ((RecyclerView) list).computeVerticalScrollOffset();
        AbsListView items = list instanceof AbsListView && ((AbsListView) list).getChildCount() > 0 ? (AbsListView) list : null;
        return items != null ? items.getFirstVisiblePosition() + "@" + items.getChildAt(0).getTop() : "" + list.getScrollY();
    }

    /** The shown views that scroll vertically (lists, scroll views), outer ones first. */
    static List<View> scrolling(View view, List<View> into) {
        if (!view.isShown()) return into;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrolling(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    static View find(View view, String text, boolean byId, int[] nth) {
        if (!view.isShown()) return null;
        if (!byId && view instanceof TextView && (text.contentEquals(((TextView) view).getText()) || link(view, text) != null) && --nth[0] == 0) return view;
        if (byId && text.equals(idName(view)) && --nth[0] == 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, byId, nth);
                if (found != null) return found;
            }
        }
        return null;
    }
}
