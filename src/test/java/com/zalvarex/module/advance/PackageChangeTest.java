/*
 * Exercises the upgrade offer on the home tab. packageChange(backend, id, sign) sets up the offer.
 * With sign 0 the guide page confirms the change itself and starts the success page. With sign 1
 * it hands over to the withholding-sign page and sends no confirm request. In both tests the offer
 * dialog is clicked from inside the wait, and each next page is built from the intent the previous
 * page started.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalvarex.module.advance.activity.package_changes.ChangeGuidanceActivity;
import com.zalvarex.module.advance.activity.package_changes.PackageChangesSuccessActivity;
import com.zalvarex.module.advance.activity.package_changes.PackageChangesWithholdingSignActivity;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.AdvanceEndpoints;

/**
 * The home tab offers an upgrade of the ETC service package; the user views it, agrees and confirms; the change
 * reaches the backend and the success page follows; or, when the upgrade asks for a withholding sign first, signs.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageChangeTest extends AdvanceJobTestBase {

    @Test
    public void upgradeServicePackage() throws Exception {
        AdvanceEndpoints.packageChange(backend, "PC1", 0);
        DebitHomeFragment home = openHome();
        waitFor("upgrade offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看"));
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ChangeGuidanceActivity.class.getName(), intent.getComponent().getClassName());

        ChangeGuidanceActivity guide = Robolectric.buildActivity(ChangeGuidanceActivity.class, intent).setup().get();
        assertEquals("升级后享受通行费优惠与质保服务", ((TextView) guide.findViewById(R.id.tvStartMessage)).getText().toString());
        // Without the agreement checked, the tap only shows a toast; the empty request list shows
        // that no confirm reached the backend.
        guide.findViewById(R.id.btnChange).performClick();
        assertEquals("升级前请阅读并同意《服务升级协议》", toastText());
        assertTrue(backend.requests("/package/change/confirm").isEmpty());

        ((CheckBox) guide.findViewById(R.id.cbAgreement)).setChecked(true);
        guide.findViewById(R.id.btnChange).performClick();
        waitFor("upgraded", guide::isFinishing);
        // The confirm body carries confirm as 1, the backend stores advPackageChanged, and the
        // guide starts the success page as it finishes.
        assertEquals("1", backend.requests("/package/change/confirm").get(0).json().getAsJsonObject().get("confirm").getAsString());
        assertNotNull(backend.get("advPackageChanged"));
        assertEquals(PackageChangesSuccessActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /** The upgrade asks for a withholding sign first (sign 1): agreed, the user goes on to sign for the vehicle. */
    @Test
    public void signFirstUpgradeGoesToSigning() throws Exception {
        AdvanceEndpoints.packageChange(backend, "PC2", 1);
        DebitHomeFragment home = openHome();
        waitFor("upgrade offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看"));
        ChangeGuidanceActivity guide = Robolectric.buildActivity(ChangeGuidanceActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        CheckBox agreement = guide.findViewById(R.id.cbAgreement);
        // isShown requires the box and all its parents to be visible, so the agreement is on
        // screen for this offer too.
        assertTrue(agreement.isShown());
        agreement.performClick();
        guide.findViewById(R.id.btnChange).performClick();
        // isFinishing is checked at once, without a wait, so the guide finishes within the tap.
        assertTrue(guide.isFinishing());

        PackageChangesWithholdingSignActivity sign = Robolectric.buildActivity(PackageChangesWithholdingSignActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        // The sign page shows the vehicle's signs after querying by order a1, offers 放弃变更, and no
        // confirm request is sent at this stage.
        waitFor("the vehicle's signs", () -> shows(sign.getWindow().getDecorView(), "通行费银行卡代扣")
                && shows(sign.getWindow().getDecorView(), "放弃变更"));
        assertEquals("a1", backend.requests("/user/sign/querySignConfigByOrderId").get(0).param("etcOrderId"));
        assertTrue(backend.requests("/package/change/confirm").isEmpty());
    }
}
