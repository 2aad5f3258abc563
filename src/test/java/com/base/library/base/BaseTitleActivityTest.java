package com.base.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BaseTitleActivityTest {

    @Test
    public void titleLayoutAndContentAreBound() {
        ActivityController<TitleTestActivity> controller = Robolectric.buildActivity(TitleTestActivity.class).setup();
        TitleTestActivity activity = controller.get();

        assertTrue(activity.viewBindTitle instanceof ActivityBaseTitleBindingImpl);
        assertEquals("标题", activity.viewBindTitle.tvTitle.getText().toString());
        ItemDialogGridListBinding content = activity.getViewDataBinding();
        content.setItem("内容");
        content.executePendingBindings();
        assertEquals("内容", ((TextView) activity.findViewById(R.id.tvText)).getText().toString());
        assertSame(activity, activity.mMainApplication.getLastActivity());

        // The back arrow is wired in the layout to onLiftClick, which closes the page.
        activity.viewBindTitle.ivLift.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadSirPagesSwitch() {
        TitleTestActivity activity = Robolectric.buildActivity(TitleTestActivity.class).setup().get();
        // LoadSir wraps the content frame under the title bar.
        View content = activity.viewBindTitle.rlContent;

        activity.showLoadingView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals("加载中...", visibleText(activity, R.id.tvMessage));

        activity.showNoDataView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无数据", visibleText(activity, R.id.tvMessage));

        activity.showErrorView(0, "服务器开小差了", null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("服务器开小差了", visibleText(activity, R.id.tvMessage));
        assertEquals("点击重试", visibleText(activity, R.id.tvRetryMessage));

        // A click on the error page reloads.
        ((View) activity.findViewById(R.id.tvRetryMessage).getParent()).performClick();
        assertEquals(1, activity.reloads);

        activity.showSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    private static String visibleText(TitleTestActivity activity, int id) {
        TextView view = activity.viewBindTitle.rlContent.getRootView().findViewById(id);
        assertTrue(view.isShown());
        return view.getText().toString();
    }
}
