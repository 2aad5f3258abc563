package com.zalvarex.app.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.util.SPUserDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * Log in with phone, image captcha and SMS code (the agreement line shown whole); the user and the card type are
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LoginActivityTest extends AppShellTestBase {

    @Test
    public void loginWithImageCaptchaAndSmsCode() throws Exception {
        String phone = "13800000001";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the agreement line is shown whole
        TextView agreement = activity.viewBind.tvAgreement;
        assertTrue(agreement.getBottom() <= ((View) agreement.getParent()).getHeight());

        // typing the 11th digit fetches the captcha picture
        activity.viewBind.etPhone.setText(phone);
        Map<String, String> imageCodes = backend.get("imageCodes");
        waitFor("captcha", () -> imageCodes.containsKey(phone) && activity.viewBind.ivImageCode.getDrawable() instanceof BitmapDrawable);

        // a wrong picture code is refused and sends no SMS; a new picture is fetched
        String shown = imageCodes.get(phone);
        activity.viewBind.etImageCode.setText(shown.equals("0000") ? "1111" : "0000");
        activity.viewBind.btnGetCode.performClick();
        Map<String, String> smsCodes = backend.get("smsCodes");
        waitFor("refused", () -> "图形验证码错误".equals(toastText()));
        assertFalse(smsCodes.containsKey(phone));
        waitFor("new captcha", () -> imageCodes.containsKey(phone));

        activity.viewBind.etImageCode.setText(imageCodes.get(phone));
        activity.viewBind.btnGetCode.performClick();
        waitFor("SMS code", () -> smsCodes.containsKey(phone) && !activity.viewBind.btnGetCode.isEnabled());

        activity.viewBind.etCode.setText(smsCodes.get(phone));
        activity.viewBind.cbAgreement.setChecked(true);
        activity.viewBind.btnLogin.performClick();
        waitFor("login", activity::isFinishing);

        assertTrue(SPUserDate.isLogin());
        assertEquals(phone, SPUserDate.getUserInfo().mobileNumber);
        assertNotNull(SPUserDate.getUserInfo().token);
        // a new user holds no card: the no-card home
        assertEquals(AppTypeLiveData.NOT_CARD_TYPE, AppTypeLiveData.getInstance().getValue().intValue());
        assertEquals(1, backend.requests("/app/user/queryAppType").size());
    }
}
