/*
 * Covers the CLS factoring sign along three paths against the test backend. The first seeds a sign
 * and checks that the home tab's CLS banner leads to the review screen. The second goes from the
 * deduction order through channel selection and the vehicle-photo page to the H5 signing page,
 * then checks the stored sign record and the uploaded photos. The third opens the signs list from
 * the settings screen and unbinds a sign through the H5 break page. Each step waits on a visible
 * change or a recorded request before acting on it.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalvarex.app.activity.user.SettingActivity;
import com.zalvarex.module.advance.activity.withholding.cls.ClsExamineActivity;
import com.zalvarex.module.advance.activity.withholding.DeductionMethodActivity;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.activity.withholding.cls.ClsAdditionalInfoActivity;
import com.zalvarex.module.advance.activity.withholding.cls.ClsUnbindingActivity;
import com.zalvarex.module.advance.activity.withholding.cls.ClsWebActivity;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.AdvanceEndpoints;

/**
 * The vehicle's CLS factoring sign: signed from the deduction order with the vehicle's photos, then on CLS's H5
 * page; the home tab shows it and opens its review state; from the settings the user opens the factoring signs and
 * unbinds one on the CLS H5 page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClsSignTest extends AdvanceJobTestBase {

    @Test
    public void homeShowsReviewState() throws Exception {
        // Seeds a CLS sign with state 2, which the review screen below must show as approved.
        AdvanceEndpoints.clsSign(backend, 2);
        DebitHomeFragment home = openHome();
        AdvFragmentDebitHomeBinding binding = (AdvFragmentDebitHomeBinding) home.getViewDataBinding();
        waitFor("CLS tips", () -> binding.rlClsTips.getVisibility() == View.VISIBLE);
        binding.btnClsFunction.performClick();
        // The started intent is read once without waiting, so the button click must start the
        // review screen synchronously.
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ClsExamineActivity.class.getName(), intent.getComponent().getClassName());

        Activity examine = Robolectric.buildActivity(ClsExamineActivity.class, intent).setup().get();
        TextView status = examine.findViewById(R.id.tvStatus);
        waitFor("review state", () -> "审核通过".contentEquals(status.getText()));
        assertEquals("审核通过，请进入首页“我的ETC”激活设备", ((TextView) examine.findViewById(R.id.tvMessage)).getText().toString());
        // The review query is keyed by the seeded order id a1.
        assertEquals("a1", backend.requests("/user/sign/queryThirdSign").get(0).param("etcOrderId"));
    }

    @Test
    public void signWithVehiclePhotos() throws Exception {
        // from the deduction order: add a deduction channel, CLS
        DeductionMethodActivity method = Robolectric.buildActivity(DeductionMethodActivity.class).setup().get();
        // The add-channel row is clicked only once it becomes visible after the deduction order
        // loads.
        waitFor("deduction order", () -> method.findViewById(R.id.rlAddBank).getVisibility() == View.VISIBLE);
        method.findViewById(R.id.rlAddBank).performClick();
        SelectWithholdingSignActivity sign = Robolectric.buildActivity(SelectWithholdingSignActivity.class,
                started(method, SelectWithholdingSignActivity.class)).setup().get();
        // The CLS option appears only after the sign config arrives; the test chooses it, then
        // signs.
        waitFor("sign config", () -> sign.findViewById(R.id.rbtnCls).getVisibility() == View.VISIBLE);
        sign.findViewById(R.id.rbtnCls).performClick();
        sign.findViewById(R.id.btnSign).performClick();

        ClsAdditionalInfoActivity info = Robolectric.buildActivity(ClsAdditionalInfoActivity.class,
                started(sign, ClsAdditionalInfoActivity.class)).setup().get();
        waitFor("vehicle", () -> shows(info.getWindow().getDecorView(), "车主姓名"));
        // The page must have fetched the vehicle's order info exactly once before it shows the
        // owner field.
        assertEquals(1, backend.requests("/etc/issue/order-info").size());
        info.findViewById(R.id.btnNext).performClick();
        // Pressing next with no photo yet must be refused with a toast asking for the front photo.
        waitFor("photos asked", () -> "请上传车头照片".equals(toastText()));
        // Each photo goes through the photo menu and a gallery result. The slot's close icon
        // turning visible marks that upload as done before the next step.
        pickPhoto(info, info.findViewById(R.id.ivCarFrontPhoto), picture(Color.BLUE));
        waitFor("front uploaded", () -> info.findViewById(R.id.ivCloseCarFront).getVisibility() == View.VISIBLE);
        pickPhoto(info, info.findViewById(R.id.ivCarBodyPhoto), picture(Color.CYAN));
        waitFor("body uploaded", () -> info.findViewById(R.id.ivCloseCarBody).getVisibility() == View.VISIBLE); // the page shows both uploaded
        info.findViewById(R.id.btnNext).performClick();

        // started() passes over any other intents the page starts until the H5 signing screen
        // appears.
        Intent web = started(info, ClsWebActivity.class);
        // The H5 URL carries the sign number the backend created, CLS1.
        assertEquals(backend.baseUrl() + "static/clsSign.html?signNo=CLS1", web.getStringExtra("url"));
        Map<String, Object> cls = backend.<List<Map<String, Object>>>get("advClsSigns").get(0);
        // The new sign record starts with examine status 0.
        assertEquals(0, cls.get("examineStatus"));
        // Both image URLs must point at keys present in the object store; the bucket prefix is cut
        // off to get the key.
        assertTrue(objectStore.objects.containsKey(((String) cls.get("headImageUrl")).substring("https://sample-bucket.oss.example/".length())));
        assertTrue(objectStore.objects.containsKey(((String) cls.get("bodyImageUrl")).substring("https://sample-bucket.oss.example/".length())));
    }

    @Test
    public void unbindFromSettings() throws Exception {
        AdvanceEndpoints.clsSign(backend, 2);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(com.zalvarex.app.R.id.tvFactoring).performClick();
        // The factoring entry in settings leads to the unbinding list.
        Intent intent = started(setting, ClsUnbindingActivity.class);

        ClsUnbindingActivity list = Robolectric.buildActivity(ClsUnbindingActivity.class, intent).setup().get();
        waitFor("signs", () -> rvData(list).getChildCount() == 1);
        // The list row shows the plate in its dotted display form.
        assertEquals("藏A·67890", ((TextView) rvData(list).getChildAt(0).findViewById(R.id.tvLicensePlate)).getText().toString());
        rvData(list).getChildAt(0).findViewById(R.id.btnUnbind).performClick();
        // Unbinding first asks the backend for the break page, and the web screen starts only
        // after that answer. So the request is awaited first, then the started intent is polled.
        waitFor("H5 page", () -> backend.requests("/user/sign/thirdBreakH5").size() == 1);
        Intent[] opened = new Intent[1];
        waitFor("H5 page opened", () -> (opened[0] = shadowOf(list).getNextStartedActivity()) != null);
        Intent web = opened[0];
        // The H5 page opens in the app shell's WebActivity, matched here by class name.
        assertEquals("com.zalvarex.app.activity.tools_page.WebActivity", web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "static/clsUnbind.html?signNo=CLS1", web.getStringExtra("url"));
        // The break request names the seeded sign's user order, u1.
        assertEquals("u1", backend.requests("/user/sign/thirdBreakH5").get(0).param("userOrderId"));
    }
}
