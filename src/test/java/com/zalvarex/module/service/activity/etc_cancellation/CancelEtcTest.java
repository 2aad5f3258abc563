package com.zalvarex.module.service.activity.etc_cancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalvarex.module.service.R;
import com.zalvarex.module.service.ServiceJobsTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/**
 * J2: cancel an ETC: read the explanation, pick the ETC, fill the form (reason, code, a hand-held ID photo from the
 * gallery, uploaded to the OSS endpoint), submit, and see the application under review.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelEtcTest extends ServiceJobsTestBase {

    @Before
    public void oss() throws Exception {
        startOss();
    }

    @After
    public void noOss() throws Exception {
        stopOss();
    }

    @Test
    public void cancelAnEtc() throws Exception {
        signIn("13800000013");
        CancelExplainActivity explain = Robolectric.buildActivity(CancelExplainActivity.class).setup().get();
        explain.binding.btnNext.performClick();
        Intent intent = shadowOf(explain).getNextStartedActivity();
        CancelEtcListActivity list = Robolectric.buildActivity(CancelEtcListActivity.class, intent).setup().get();
        waitFor("the ETC", () -> list.binding.rvData.getAdapter().getItemCount() >= 1 && rowAt(list.binding.rvData, 0) != null);
        View row = rowAt(list.binding.rvData, 0);
        assertTrue(shows(row, "12345", true));
        row.findViewById(R.id.btnCancelETC).performClick();
        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckCancellationActivity.class.getName(), intent.getComponent().getClassName());

        CheckCancellationActivity form = Robolectric.buildActivity(CheckCancellationActivity.class, intent).setup().get();
        waitFor("fee config", () -> backend.requests("/cancel/all/getCancelCfg").size() == 1 && "注销".equals(form.binding.btnSend.getText().toString()));
        // reason
        form.binding.tvReason.performClick();
        waitFor("reasons", () -> dialog(form) != null && dialog(form).getView() != null && shows(dialog(form).getView(), "不再使用"));
        assertTrue(click(dialog(form).getView(), "不再使用"));
        dialog(form).getView().findViewById(R.id.btnOK).performClick();
        assertEquals("不再使用", form.binding.tvReason.getText().toString());
        // code
        form.binding.btnGetCode.performClick();
        waitFor("code sent", () -> backend.requests("/send/sendCancellationVerifyCode").size() == 1);
        form.binding.etCode.setText("123456");
        // photo from the gallery
        form.binding.ivIDCardFront.performClick();
        waitFor("photo menu", () -> dialog(form) != null && dialog(form).getView() != null && list(dialog(form).getView()) != null);
        ListView menu = list(dialog(form).getView());
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPhoto("idcard.png")));
        waitFor("photo uploaded", () -> form.binding.ivIDCardFront.getImageUrl() != null && !form.binding.ivIDCardFront.getImageUrl().isEmpty());
        assertEquals(1, uploads.size());

        form.binding.btnSend.performClick();
        waitFor("submitted", form::isFinishing);
        List<Map<String, Object>> orders = backend.get("afterSaleOrders");
        assertEquals(1, orders.size());
        String id = (String) orders.get(0).get("subOrderId");
        Map<?, ?> record = backend.get("cancellation:" + id);
        assertEquals("不再使用", record.get("refundReason"));
        assertEquals("123456", record.get("verifyCode"));
        assertEquals("川A12345", record.get("plateNumber"));
        assertEquals(form.binding.ivIDCardFront.getImageUrl(), record.get("handHeldPicUrl"));

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CancelETCCompleteActivity.class.getName(), next.getComponent().getClassName());
        CancelETCCompleteActivity done = Robolectric.buildActivity(CancelETCCompleteActivity.class, next).setup().get();
        waitFor("under review", () -> shows(done.getWindow().getDecorView(), "审核中"));
    }

    static DialogFragment dialog(Activity activity) {
        DialogFragment found = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && !f.isRemoving()) found = (DialogFragment) f;
        }
        return found;
    }

    static ListView list(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView l = list(((ViewGroup) root).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
