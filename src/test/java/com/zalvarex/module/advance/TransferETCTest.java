package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCCheckCarActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCExplainActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCIdentityActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCListActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCSelectEtcChannelActivity;
import com.zalvarex.module.advance.bean.TransferETCRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * J10 (first steps): the user's vehicle got a new plate; from the after-sales route the user picks the vehicle, chooses
 * "更换车牌", the new ETC channel, enters the new plate and colour, verifies the owner's phone by SMS and applies; the
 * transfer is created and the vehicle check follows.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferETCTest extends AdvanceJobTestBase {

    @Test
    public void applyForNewPlate() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtil.startActivity(from, "/Advance/ACTIVITY_TRANSFER_ETC_LIST");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(TransferETCListActivity.class.getName(), intent.getComponent().getClassName());
        TransferETCListActivity list = Robolectric.buildActivity(TransferETCListActivity.class, intent).setup().get();
        waitFor("vehicles", () -> rvData(list).getChildCount() == 1);
        rvData(list).getChildAt(0).findViewById(R.id.btnTransferETC).performClick();

        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TransferETCExplainActivity.class.getName(), intent.getComponent().getClassName());
        TransferETCExplainActivity explain = Robolectric.buildActivity(TransferETCExplainActivity.class, intent).setup().get();
        assertTrue(click(explain.getWindow().getDecorView(), "更换车牌"));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已知晓"));

        intent = shadowOf(explain).getNextStartedActivity();
        assertEquals(TransferETCSelectEtcChannelActivity.class.getName(), intent.getComponent().getClassName());
        TransferETCSelectEtcChannelActivity channel = Robolectric.buildActivity(TransferETCSelectEtcChannelActivity.class, intent).setup().get();
        waitFor("channels", () -> rvData(channel).getChildCount() == 1);
        assertTrue(((TextView) channel.findViewById(R.id.tvTips)).getText().toString().contains("藏A67890(旧车牌)"));
        rvData(channel).getChildAt(0).findViewById(R.id.btnNext).performClick();

        intent = shadowOf(channel).getNextStartedActivity();
        assertEquals(TransferETCIdentityActivity.class.getName(), intent.getComponent().getClassName());
        TransferETCIdentityActivity identity = Robolectric.buildActivity(TransferETCIdentityActivity.class, intent).setup().get();
        RecyclerView owner = identity.findViewById(R.id.rvUserData);
        waitFor("owner", () -> shows(owner, "张三") && shows(owner, "13800000000"));

        ((EditText) identity.findViewById(R.id.etLicensePlate)).setText("藏A12345");
        ((RadioGroup) identity.findViewById(R.id.rgLicensePlateColor)).getChildAt(0).performClick();
        identity.findViewById(R.id.btnGetCode).performClick();
        waitFor("code sent", () -> "验证码发送成功，请注意查收".equals(toast()));
        String code = backend.<Map<String, String>>get("smsCodes").get("13800000000");
        ((EditText) identity.findViewById(R.id.etCode)).setText(code);
        identity.findViewById(R.id.btnNext).performClick();

        waitFor("applied", identity::isFinishing);
        JsonObject sent = backend.requests("/transfer/subDriver").get(0).json().getAsJsonObject();
        assertEquals("藏A12345", sent.get("newPlateNumber").getAsString());
        assertEquals("0", sent.get("newPlateColorCode").getAsString());
        assertEquals("a1", sent.get("etcOrderId").getAsString());
        intent = shadowOf(identity).getNextStartedActivity();
        assertEquals(TransferETCCheckCarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("TR1", intent.getStringExtra("transferId"));
        TransferETCRecord record = intent.getParcelableExtra("record");
        assertEquals("藏A12345", record.newPlateNumber);
    }
}
