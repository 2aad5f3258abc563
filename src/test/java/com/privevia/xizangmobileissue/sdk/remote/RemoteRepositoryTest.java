package com.privevia.xizangmobileissue.sdk.remote;

import static org.junit.Assert.assertEquals;
import static stubs.obu.GvObuLink.first;

import android.content.Context;

import com.app.library.remote.data.model.BaseModel;
import com.app.library.remote.data.model.DataObjectModel;
import com.app.library.remote.data.model.bean.CardObuState;
import com.privevia.xizangmobileissue.sdk.IssueInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.backend.Backend;

/**
 * The Tibet issuing channel as a caller starts it: IssueInit sets the channel (number, base URL, key), then
 * RemoteRepository's calls go out with their fields encrypted and come back decrypted: the vehicle's issuing orders,
 * the card-issuing SMS code sent and checked, and a vehicle with no order answered with the channel's error.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {

    @Test
    public void issuingChannelAnswersThroughItsEnvelope() throws Exception {
        Backend backend = Backend.startAll();
        IssueInit.initIssueChannel("XZ0001", backend.baseUrl(), "xz0001aeskey0001");
        RemoteRepository channel = RemoteRepository.Companion.getInstance();
        Context app = RuntimeEnvironment.getApplication();

        @SuppressWarnings("unchecked")
        DataObjectModel<CardObuState> orders = (DataObjectModel<CardObuState>) first(channel.cardObuCheck(app, "1", "藏A12345", 0), 15000);
        assertEquals("SUCCESS", orders.getCode());
        assertEquals("XZC0001", orders.getModule().getCardOrderNo());
        assertEquals("XZO0001", orders.getModule().getObuOrderNo());

        first(channel.getCardIssuedVerfyCode(app, "1", "XZC0001", "13900000000"), 15000);
        String code = backend.<Map<String, String>>get("smsCodes").get("13900000000");
        BaseModel verified = (BaseModel) first(channel.verifyCardIssueSmsCode(app, "1", "XZC0001", code, "13900000000", "1.0"), 15000);
        assertEquals("SUCCESS", verified.getCode());

        assertEquals(new Errors.ServerCallBackError("ORDER_NOT_EXIST", "未查询到该车辆的发行订单"),
                first(channel.cardObuCheck(app, "1", "藏B00000", 0), 15000));
        backend.stop();
    }
}
