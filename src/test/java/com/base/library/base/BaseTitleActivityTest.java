/*
 * Exercises BaseTitleActivity in Robolectric through TitleTestActivity, whose content layout is
 * item_dialog_grid_list and whose initViewData sets the title. The first test checks four things:
 * the title bar and the content each get their own binding, the application records the activity
 * as its last one, and the back arrow finishes it. The second test checks that repeated
 * loading-dialog calls leave the newest message on screen.
 */
package com.base.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.databinding.ActivityBaseTitleBindingImpl;
import com.base.library.databinding.ItemDialogGridListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BaseTitleActivityTest {

    @Test
    public void titleLayoutAndContentAreBound() {
        // setup() drives the activity through create, start and resume, so the title set in
        // initViewData is expected to be in place when setup returns.
        ActivityController<TitleTestActivity> controller = Robolectric.buildActivity(TitleTestActivity.class).setup();
        TitleTestActivity activity = controller.get();

        assertTrue(activity.viewBindTitle instanceof ActivityBaseTitleBindingImpl);
        assertEquals("标题", activity.viewBindTitle.tvTitle.getText().toString());
        ItemDialogGridListBinding content = activity.getViewDataBinding();
        content.setItem("内容");
        // Data binding applies setItem on a later frame; without executePendingBindings tvText
        // would still hold its old text when it is read.
        content.executePendingBindings();
        assertEquals("内容", ((TextView) activity.findViewById(R.id.tvText)).getText().toString());
        assertSame(activity, activity.mMainApplication.getLastActivity());

        // The back arrow is wired in the layout to onLiftClick, which closes the page.
        activity.viewBindTitle.ivLift.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogShowsEachNewMessage() {
        // As a download reports its progress (PdfPageActivity, InvoicePreviewListActivity).
        TitleTestActivity activity = Robolectric.buildActivity(TitleTestActivity.class).setup().get();
        activity.showLoadingDialog("正在下载");
        // Called while the first loading dialog is still up; the test expects the shown dialog's
        // tips text to change to this second message.
        activity.showLoadingDialog("已下载50%");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("已下载50%", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
    }
}
