/*
 * Robolectric tests of three dialog types on a plain Activity: MyDialog built by its Builder, the
 * DialogManage queue, and TipDialog. Each test builds its dialog, shows it and reads its views by
 * id through the text helper. The DialogManage test also drives the main looper after each
 * dismissal, since Dialog delivers its dismiss callback as a main-looper message and the queue
 * only moves on once that has run.
 */
package com.base.library.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyDialogTest {

    @Test
    public void showsTextAndCallsBackOnEachButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        MyDialog dialog = new MyDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否保存图片到本地")
                .setPositiveButton("保存", (d, which) -> clicks.add(which))
                .setNegativeButton("取消", (d, which) -> clicks.add(which))
                .create();
        dialog.show();

        assertEquals("提示", text(dialog, R.id.tvDialogText1));
        assertEquals("是否保存图片到本地", text(dialog, R.id.tvDialogText2));
        assertEquals("保存", text(dialog, R.id.btn1));
        assertEquals("取消", text(dialog, R.id.btn2));
        // No third text was set, so that line of the layout is expected to be hidden rather than
        // shown empty.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvDialogText3).getVisibility());

        dialog.findViewById(R.id.btn1).performClick();
        dialog.findViewById(R.id.btn2).performClick();
        // Each listener receives the DialogInterface constant for its button, so the clicks list
        // reads BUTTON_POSITIVE then BUTTON_NEGATIVE, in tap order.
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
        assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) clicks.get(1));
    }

    @Test
    public void dialogManageShowsHighestPriorityFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogManage manage = new DialogManage(activity);
        Dialog low = new Dialog(activity);
        Dialog high = new Dialog(activity);
        Dialog first = new Dialog(activity);

        // Nothing is showing yet, so first is shown at once; low and high wait in the queue even
        // though high arrives last.
        manage.addDialog(first, 1);
        manage.addDialog(low, 1);
        manage.addDialog(high, 100);
        assertTrue(first.isShowing());
        assertFalse(high.isShowing());

        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The queue picks by priority, not arrival: high (100) goes before low (1), which was
        // queued earlier.
        assertTrue(high.isShowing());
        assertFalse(low.isShowing());

        high.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(low.isShowing());

        // clear is expected to dismiss the dialog still showing, here low.
        manage.clear();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(low.isShowing());
    }

    @Test
    public void tipDialogWithoutIconOrWithInfoIconShowsItsWord() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialog plain = new TipDialog.Builder(activity).setTipWord("已复制").create();
        TipDialog info = new TipDialog.Builder(activity).setIconType(TipDialog.Builder.ICON_TYPE_INFO).setTipWord("请稍后").create();
        plain.show();
        info.show();
        assertEquals("已复制", text(plain, R.id.tv_tips));
        assertEquals("请稍后", text(info, R.id.tv_tips));
        assertNotNull(((ImageView) info.findViewById(R.id.animation_view)).getDrawable());
    }

    /**
     * Casts the view found by id to TextView, so an id absent from the dialog's layout fails the
     * test with an exception instead of an assertion.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
