/*
 * Walks a plate change for an ETC from the vehicle list to a transfer waiting for payment, then
 * checks the courier page of a shipped transfer. Each page is built from the intent the previous
 * page started, so the same transfer id, TR1, and its record flow through identity, check, review,
 * signing, address and cashier. The backend records every request and holds the data the pages
 * read: SMS codes, OCR results, addresses and transfers. Later steps depend on earlier ones, such
 * as the contract being marked signed before the review page resumes.
 */
package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.ItemInputView;
import com.google.gson.JsonObject;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.activity.user.address.AddressListActivity;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCCheckCarActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCExamineActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCExplainActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCIdentityActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCListActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCMailIntoActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCSelectEtcChannelActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCRecordActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCWxSignStatusActivity;
import com.zalvarex.module.advance.activity.etc_transfer.TransherCashierActivity;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.activity.withholding.WithholdingSignSuccessActivity;
import com.zalvarex.module.advance.bean.TransferETCRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.AdvanceEndpoints;
import stubs.backend.AppShellEndpoints;

/**
 * The user's vehicle got a new plate; from the after-sales route the user picks the vehicle, chooses "更换车牌",
 * the new ETC channel, enters the new plate and colour, verifies the owner's phone by SMS and applies; then photographs
 * both sides of the new licence (OCR fills the form), passes the review, signs the e-contract, skips the deduction
 * signs, gives the courier address and pays the courier fee in WeChat (absent here); the transfer is listed, to pay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferETCTest extends AdvanceJobTestBase {

    @Test
    public void applyForNewPlate() throws Exception {
        // A bare Activity opens the list through its route string, as another module would.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityJumpUtil.startActivity(from, "/Advance/ACTIVITY_TRANSFER_ETC_LIST");
        Intent intent = started(from, TransferETCListActivity.class);
        TransferETCListActivity list = Robolectric.buildActivity(TransferETCListActivity.class, intent).setup().get();
        // Exactly one vehicle is listed, and it is the one transferred.
        waitFor("vehicles", () -> rvData(list).getChildCount() == 1);
        rvData(list).getChildAt(0).findViewById(R.id.btnTransferETC).performClick();

        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(TransferETCExplainActivity.class.getName(), intent.getComponent().getClassName());
        TransferETCExplainActivity explain = Robolectric.buildActivity(TransferETCExplainActivity.class, intent).setup().get();
        assertTrue(click(explain.getWindow().getDecorView(), "更换车牌"));
        // Choosing 更换车牌 shows a notice; only after 我已知晓 is the channel page started.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已知晓"));

        intent = shadowOf(explain).getNextStartedActivity();
        assertEquals(TransferETCSelectEtcChannelActivity.class.getName(), intent.getComponent().getClassName());
        TransferETCSelectEtcChannelActivity channel = Robolectric.buildActivity(TransferETCSelectEtcChannelActivity.class, intent).setup().get();
        waitFor("channels", () -> rvData(channel).getChildCount() == 1);
        // The tips name the old plate, 藏A67890, carried over from the picked vehicle.
        assertTrue(((TextView) channel.findViewById(R.id.tvTips)).getText().toString().contains("藏A67890(旧车牌)"));
        rvData(channel).getChildAt(0).findViewById(R.id.btnNext).performClick();

        intent = shadowOf(channel).getNextStartedActivity();
        assertEquals(TransferETCIdentityActivity.class.getName(), intent.getComponent().getClassName());
        TransferETCIdentityActivity identity = Robolectric.buildActivity(TransferETCIdentityActivity.class, intent).setup().get();
        RecyclerView owner = identity.findViewById(R.id.rvUserData);
        // The owner's name and phone fill in asynchronously, so the test waits for both before
        // typing.
        waitFor("owner", () -> shows(owner, "张三") && shows(owner, "13800000000"));

        ((EditText) identity.findViewById(R.id.etLicensePlate)).setText("藏A12345");
        ((RadioGroup) identity.findViewById(R.id.rgLicensePlateColor)).getChildAt(0).performClick();
        identity.findViewById(R.id.btnGetCode).performClick();
        // The code is read only after the sent toast, since the backend stores it in smsCodes when
        // it sends.
        waitFor("code sent", () -> "验证码发送成功，请注意查收".equals(toastText()));
        String code = backend.<Map<String, String>>get("smsCodes").get("13800000000");
        ((EditText) identity.findViewById(R.id.etCode)).setText(code);
        identity.findViewById(R.id.btnNext).performClick();

        // The identity page finishes once the application succeeds, so its submit request is done
        // by then.
        waitFor("applied", identity::isFinishing);
        JsonObject sent = backend.requests("/transfer/subDriver").get(0).json().getAsJsonObject();
        assertEquals("藏A12345", sent.get("newPlateNumber").getAsString());
        assertEquals("0", sent.get("newPlateColorCode").getAsString());
        // a1 is the order id of the vehicle picked from the list.
        assertEquals("a1", sent.get("etcOrderId").getAsString());
        intent = shadowOf(identity).getNextStartedActivity();
        assertEquals(TransferETCCheckCarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("TR1", intent.getStringExtra("transferId"));
        // The record passed on already carries the new plate, so the check page needs no second
        // lookup for it.
        TransferETCRecord record = intent.getParcelableExtra("record");
        assertEquals("藏A12345", record.newPlateNumber);

        // the new vehicle: both sides of its licence, read by OCR
        TransferETCCheckCarActivity check = Robolectric.buildActivity(TransferETCCheckCarActivity.class, intent).setup().get();
        // The tab joins the plate and its colour name, as in 藏A12345 and 蓝色.
        waitFor("new order", () -> shows(check.getWindow().getDecorView(), "藏A12345\t蓝色"));
        byte[] face = picture(Color.rgb(30, 90, 160)), back = picture(Color.rgb(200, 120, 40));
        // Each picture's bytes are registered with a side and fields, so the OCR call returns them
        // for exactly that photo.
        ocr.register(face, "face", Map.of("plate_num", "藏A12345", "vehicle_type", "小型普通客车", "owner", "张三", "model", "大众牌FV7152",
                "vin", "LFV2A21K8E4123456", "engine_num", "123456", "addr", "西藏拉萨市", "register_date", "20200101", "issue_date", "20200102"));
        ocr.register(back, "back", Map.of("plate_num", "藏A12345", "appproved_passenger_capacity", "5人", "gross_mass", "1800kg",
                "unladen_mass", "1300kg", "overall_dimension", "4600X1800X1500mm"));
        pickPhoto(check, check.findViewById(R.id.ivDrivingPositive), face);
        // The face side fills the VIN field and the back side the dimensions: 4600X1800X1500mm
        // gives a length of 4600.
        waitFor("face read", () -> "LFV2A21K8E4123456".equals(text(check, R.id.etCarID)));
        pickPhoto(check, check.findViewById(R.id.ivDrivingSide), back);
        waitFor("back read", () -> "4600".equals(text(check, R.id.etLength)));
        // Next is pressed only after both photos are in the object store.
        waitFor("uploaded", () -> objectStore.objects.size() == 2);
        check.findViewById(R.id.btnNext).performClick();

        // reviewed: the e-contract, then the deduction sign
        intent = started(check, TransferETCExamineActivity.class);
        // The controller is kept so that the page can be cycled after the contract is signed.
        ActivityController<TransferETCExamineActivity> examineController = Robolectric.buildActivity(TransferETCExamineActivity.class, intent).setup();
        TransferETCExamineActivity examine = examineController.get();
        waitFor("review", () -> shows(examine.getWindow().getDecorView(), "审核成功"));
        examine.findViewById(R.id.btnNext).performClick();
        waitFor("contract", () -> clickInDialog("去签约"));
        started(examine, WebActivity.class);
        // The contract is marked signed on the backend while the web page would be open, before
        // the review page comes back.
        AdvanceEndpoints.transferContractSigned(backend, "TR1");
        // Pausing, stopping and resuming the page mimics the user's return from the web page, and
        // on resuming it offers the deduction sign instead of the contract.
        examineController.pause().stop().restart().start().resume();
        waitFor("deduction sign", () -> clickInDialog("去签约"));
        SelectWithholdingSignActivity sign = Robolectric.buildActivity(SelectWithholdingSignActivity.class,
                started(examine, SelectWithholdingSignActivity.class)).setup().get();
        // Skipping the bank-card sign leads to a success page whose Next is the route to the
        // WeChat sign.
        waitFor("bank card sign", () -> click(sign.getWindow().getDecorView(), "跳过银行卡签约"));
        WithholdingSignSuccessActivity skipped = Robolectric.buildActivity(WithholdingSignSuccessActivity.class,
                started(sign, WithholdingSignSuccessActivity.class)).setup().get();
        waitFor("next sign", () -> skipped.findViewById(R.id.btnNext).isShown());
        skipped.findViewById(R.id.btnNext).performClick();
        SelectWithholdingSignActivity weChatSign = Robolectric.buildActivity(SelectWithholdingSignActivity.class,
                started(skipped, SelectWithholdingSignActivity.class)).setup().get();
        // Skipping the WeChat sign as well leads on to the courier step.
        waitFor("WeChat sign", () -> click(weChatSign.getWindow().getDecorView(), "跳过微信签约"));

        // the courier address, then its fee in WeChat
        TransferETCWxSignStatusActivity status = Robolectric.buildActivity(TransferETCWxSignStatusActivity.class,
                started(weChatSign, TransferETCWxSignStatusActivity.class)).setup().get();
        // an address the user saved earlier
        backend.<List<Map<String, Object>>>get("addresses").add(new java.util.HashMap<>(Map.of("id", "A1", "userId", AppShellEndpoints.user(backend, "13800000000").get("id"), "contact", "张三",
                "phone", "13800000000", "province", "西藏", "city", "拉萨市", "region", "城关区", "detail", "北京中路1号", "isDefault", 1)));
        // Next opens the address list, and its result, id A1, selects the address the backend was
        // just given.
        status.findViewById(R.id.btnNext).performClick();
        Intent pick = started(status, AddressListActivity.class);
        // The address reaches the transfer joined as province, city, region and detail: 西藏, 拉萨市,
        // 城关区, 北京中路1号.
        shadowOf(status).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("id", "A1"));
        TransherCashierActivity cashier = Robolectric.buildActivity(TransherCashierActivity.class, started(status, TransherCashierActivity.class)).setup().get();
        // The courier fee is 10 yuan.
        assertEquals("¥10", ((TextView) cashier.findViewById(R.id.tvAmount)).getText().toString());
        // The requests sent to WeChat are gathered from the cashier's view model before pay is
        // pressed, so the launch is caught.
        List<BaseReq> weChat = weChat(new ViewModelProvider(cashier).get(PayViewModel.class));
        cashier.findViewById(R.id.btnPay).performClick();
        // WeChat is not installed, so a toast asks for it, while the mini-program launch is still
        // recorded with TR1 in its path.
        assertEquals("请先安装微信", toastText());
        assertTrue(((WXLaunchMiniProgram.Req) weChat.get(0)).path.contains("TR1"));

        // listed among the transfers, to pay
        TransferETCRecordActivity records = Robolectric.buildActivity(TransferETCRecordActivity.class).setup().get();
        waitFor("records", () -> rvData(records).getChildCount() == 1);
        // The one transfer listed waits for payment.
        assertTrue(shows(rvData(records), "待支付"));
        Map<String, Object> transfer = AdvanceEndpoints.transfer(backend, "TR1");
        assertEquals("西藏拉萨市城关区北京中路1号", transfer.get("receiverAddress"));
        // The VIN read by OCR and the chosen address are both stored on the transfer.
        assertEquals("LFV2A21K8E4123456", transfer.get("vin"));
    }

    /** The device was shipped after the transfers were listed: its courier page shows the tracking number it queries. */
    @Test
    public void mailPageShowsTheShipment() throws Exception {
        // A transfer already paid, listed under 已支付, with no tracking number yet.
        Map<String, Object> transfer = new HashMap<>(Map.of("id", "TR9", "type", 2, "state", 8, "stateDesc", "已支付",
                "oldPlateNumber", "藏A67890", "newPlateNumber", "藏A12345", "receiver", "张三", "receiverPhone", "13800000000",
                "receiverAddress", "西藏拉萨市城关区北京中路1号", "mobile", "13800000000"));
        backend.<List<Map<String, Object>>>get("advTransfers").add(transfer);
        TransferETCRecordActivity records = Robolectric.buildActivity(TransferETCRecordActivity.class).setup().get();
        waitFor("records", () -> rvData(records).getChildCount() == 1);
        // The tracking number is added to the backend's own map after the list has loaded, so the
        // mail page shows it only if it queries the transfer again.
        transfer.put("sendNumber", "SF2000000001");
        rvData(records).getChildAt(0).findViewById(R.id.btnMail).performClick();
        TransferETCMailIntoActivity mail = Robolectric.buildActivity(TransferETCMailIntoActivity.class,
                started(records, TransferETCMailIntoActivity.class)).setup().get();
        // The tracking number is loaded asynchronously, so the test polls until the field shows
        // it.
        waitFor("tracking number", () -> "SF2000000001".equals(text(mail, R.id.tvMailNo)));
    }

    /**
     * Reads the text of a view that is either a TextView or an ItemInputView; any other view type
     * fails with a ClassCastException, and a missing id ends in a NullPointerException.
     */
    static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : ((ItemInputView) view).getText();
    }
}
