package com.zalvarex.module.advance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.backend.AdvanceEndpoints.field;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import com.zalvarex.module.advance.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.gz.UploadCarImageActivity;
import com.zalvarex.module.advance.activity.function.AdvMyETCActivity;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubs.backend.AdvanceEndpoints;
import stubs.obu.ObuCard;
import stubs.obu.ObuInRange;

/**
 * The user activates a new HN (43012) ETC: 去激活 in My ETC, the vehicle photo, the activation guide, then the OBU found over
 * Bluetooth; the card's holder and vehicle files and the OBU's vehicle and system files are written with the backend's
 * commands, and the completion page shows the activation done. A GZ (52012) ETC is activated in the issuer's WeChat
 * mini program once the issuer has reviewed the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ETCActivationTest extends AdvanceJobTestBase {

    static final Charset GBK = Charset.forName("GBK");

    @Test
    public void hnActivationWritesCardAndObu() throws Exception {
        ObuInRange obu = ObuInRange.put("hn");
        ObuCard card = obu.card;

        DebitHomeFragment home = openHome();
        assertTrue(click(((AdvFragmentDebitHomeBinding) home.getViewDataBinding()).rvHomeFunction, "我的ETC"));
        AdvMyETCActivity myEtc = Robolectric.buildActivity(AdvMyETCActivity.class, nextStarted()).setup().get();
        waitFor("ETC list", () -> rvData(myEtc).getChildCount() > 0);
        View row = row(rvData(myEtc), "湘B·54321");
        assertEquals("去激活", ((TextView) row.findViewById(R.id.btnActivation)).getText().toString());
        row.findViewById(R.id.btnActivation).performClick();

        // the vehicle photo first
        Intent intent = started(myEtc, UploadCarImageActivity.class);
        UploadCarImageActivity photo = Robolectric.buildActivity(UploadCarImageActivity.class, intent).setup().get();
        waitFor("order", () -> backend.requests("/etc/issue/order-info").size() == 2);
        photo.findViewById(R.id.btnNext).performClick();
        assertEquals("请上传车头照", toastText());
        pickPhoto(photo, photo.findViewById(R.id.ivCarFront), picture(Color.DKGRAY));
        waitFor("uploaded", () -> !objectStore.objects.isEmpty() && !loading());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // Next takes no second tap within a second
        photo.findViewById(R.id.btnNext).performClick();

        // the guide, then the OBU over Bluetooth
        intent = started(photo, OBUActivationProcessActivity.class);
        assertTrue(field(backend.requests("/etc/hn/upload-vehicle-pic").get(0), "carHeadUrl").endsWith(objectStore.objects.keySet().iterator().next()));
        OBUActivationProcessActivity guide = Robolectric.buildActivity(OBUActivationProcessActivity.class, intent).setup().get();
        ETCActivationCompleteActivity complete = activate(guide, obu);
        assertEquals("ETC卡号：43012301000012345678\nOBU：4301230100001234",
                ((TextView) complete.findViewById(R.id.tvCardNo)).getText().toString());

        // the card and the OBU hold the order's vehicle and owner now
        assertEquals("湘B54321", text(card.cardFiles.get(0x15), 28, 12));
        assertEquals("张三", text(card.cardFiles.get(0x16), 2, 20));
        assertEquals("湘B54321", text(card.esamFiles.get(0x02), 0, 12));
        Map<String, Object> order = AdvanceEndpoints.etcOrderOf(backend, "hn1");
        assertEquals(6, order.get("innerStatus"));
        assertEquals("43012301000012345678", order.get("etcNo"));
    }

    @Test
    public void gzActivationGoesToTheIssuersMiniProgram() throws Exception {
        AdvMyETCActivity myEtc = Robolectric.buildActivity(AdvMyETCActivity.class).setup().get();
        waitFor("ETC list", () -> rvData(myEtc).getChildCount() > 0);
        List<BaseReq> weChat = weChat(new ViewModelProvider(myEtc).get(WxJumpViewModel.class));
        row(rvData(myEtc), "贵A·54321").findViewById(R.id.btnActivation).performClick();
        waitFor("mini program", () -> !weChat.isEmpty());
        assertEquals("gz1", backend.requests("/etc/gz/queryOrderExamine").get(0).param("etcOrderId"));
        assertEquals("YOUR_GZ_MINI_PROGRAM_ID", ((WXLaunchMiniProgram.Req) weChat.get(0)).userName);

        // in review: no mini program yet
        AdvanceEndpoints.etcOrderOf(backend, "gz1").put("gzExamine", 0);
        row(rvData(myEtc), "贵A·54321").findViewById(R.id.btnActivation).performClick();
        waitFor("review", () -> "订单审核中，请稍候再试".equals(toastText()));
        assertEquals(1, weChat.size());
    }

    static String text(byte[] file, int from, int length) {
        return new String(file, from, length, GBK).replace("\0", "").trim();
    }
}
