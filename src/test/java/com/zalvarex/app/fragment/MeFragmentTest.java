/*
 * Hosts MeFragment in a bare FragmentActivity and checks the rights card, the function grid, the
 * phone header, the card-kind switch and the token handed to web pages. The fields host and
 * fragment are set by open, which adds the fragment and waits for its view binding, so tests call
 * it after signing in and after setting any live data the tab reads. The token tests read
 * WebActivity's bridge, either by reflection on the js_android interface the WebView shadow
 * recorded or through getUserToken, which gives the token once a page at the backend's address
 * starts loading.
 */
package com.zalvarex.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.activity.user.EquityActivity;
import com.zalvarex.app.activity.user.changephone.ChangePhoneListActivity;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.databinding.ItemActivityEquityLicensePlateBinding;
import com.zalvarex.app.dialog.PopoverMenuDialog;
import com.zalvarex.app.livedata.AppTypeLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The "我的" tab: the rights card leads to the rights per plate of the user's cars and one right's page, which gets
 * the user's token through the JS bridge (a page of another site gets none); the phone header leads to the phone change; switching the card kind
 * through the popover menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest extends AppShellTestBase {

    /**
     * Set by open; a plain activity is enough as the fragment's host.
     */
    FragmentActivity host;
    MeFragment fragment;

    /**
     * commitNow adds the fragment at once, then the wait lasts until its view binding exists.
     */
    void open() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor("tab shown", () -> fragment.viewBinding != null);
    }

    @Test
    public void rightsPerPlate() throws Exception {
        // 13800000000 holds the service part's ETCs, one of them (川A12345, 43012) a type with two rights
        String token = signIn("13800000000").token;
        // Opened after signIn so the tab loads this user's data.
        open();
        waitFor("rights card", () -> fragment.viewBinding.rlEquity.getVisibility() == View.VISIBLE);
        assertEquals("有2项权益", fragment.viewBinding.tvEquity.getText().toString());
        List<String> functions = new ArrayList<>();
        RecyclerView rv = fragment.viewBinding.rvFunction;
        // At least five rows, whose labels are collected; containsAll lets order and extra entries
        // vary.
        waitFor("functions", () -> rv.getChildCount() >= 5);
        for (int i = 0; i < rv.getChildCount(); i++) functions.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvText)).getText().toString());
        assertTrue(functions.toString(), functions.containsAll(List.of("消息中心", "会员卡", "售后服务", "收货地址", "设置")));

        fragment.viewBinding.rlEquity.performClick();
        Intent intent = nextStarted();
        assertEquals(EquityActivity.class.getName(), intent.getComponent().getClassName());
        EquityActivity equity = Robolectric.buildActivity(EquityActivity.class, intent).setup().get();
        // One row per plate of the user's cars, here only 川A12345.
        waitFor("plates", () -> rvData(equity).getChildCount() == 1);
        ItemActivityEquityLicensePlateBinding plate = DataBindingUtil.getBinding(rvData(equity).getChildAt(0));
        assertEquals("有2项权益", plate.tvEquityNum.getText().toString());
        waitFor("rights of the plate", () -> plate.rvEquity.getChildCount() == 2);
        plate.rvEquity.getChildAt(0).performClick();
        intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The right's page URL carries both the ETC order id and the right's id E1001-1.
        assertTrue(intent.getStringExtra("url"), intent.getStringExtra("url").contains("etcOrderId=E1001"));
        assertTrue(intent.getStringExtra("url").contains("equityId=E1001-1"));

        // the right's H5 page asks the app for the user's token through its JS bridge
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The bridge object is the one the page registered with the WebView under the name
        // js_android.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.wv_web)).getJavascriptInterface("js_android");
        Method getUserToken = bridge.getClass().getMethod("getUserToken");
        // The WebView only exposes methods marked @JavascriptInterface to page scripts, so the
        // marker is checked as well as the result.
        assertTrue(getUserToken.isAnnotationPresent(JavascriptInterface.class));
        // The bridge must hand back the same token signIn returned.
        assertEquals(token, getUserToken.invoke(bridge));
    }

    @Test
    public void pageOfAnotherSiteGetsNoToken() throws Exception {
        String token = signIn("13800000046").token;
        // The page starts at an address outside the backend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "https://www.example.com/");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Neither the token nor the user id is given to that page.
        assertNull(page.getUserToken());
        assertNull(page.getUserId_2());
        // the page goes to the app's rights page, which gets the token
        WebView web = page.findViewById(R.id.wv_web);
        // Calling the client's onPageStarted with a backend page address stands for the page
        // navigating there.
        shadowOf(web).getWebViewClient().onPageStarted(web, backend.baseUrl() + "static/rights.html", null);
        assertEquals(token, page.getUserToken());
    }

    @Test
    public void phoneHeaderOpensPhoneChange() throws Exception {
        signIn("13800000009");
        open();
        fragment.viewBinding.llUser.performClick();
        waitFor("change allowed", () -> backend.requests("/app/user/queryEnableChangeMobile").size() == 1);
        Intent intent = null;
        // Same polling as for the agreements: up to 40 rounds until the phone-change screen is
        // started.
        for (int i = 0; i < 40 && intent == null; i++) {
            waitFor("", () -> true);
            intent = nextStarted();
        }
        assertNotNull(intent);
        assertEquals(ChangePhoneListActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void switchCardKind() throws Exception {
        signIn("13800000010");
        List<AppTypeInfo> types = new ArrayList<>();
        // Three kinds with codes 2, 1 and 9; code 2 is selected before the tab opens.
        for (int code : new int[]{2, 1, 9}) {
            AppTypeInfo type = new AppTypeInfo();
            type.code = code;
            type.name = code == 2 ? "记账卡" : code == 1 ? "储值卡" : "微信代扣";
            types.add(type);
        }
        AppTypeLiveData.getInstance().setListAppType(types);
        AppTypeLiveData.getInstance().changeAppType(2);
        open();
        waitFor("switch shown", () -> fragment.viewBinding.tvSwitch.getVisibility() == View.VISIBLE);
        fragment.viewBinding.tvSwitch.performClick();
        // The menu is a dialog fragment in the tab's child fragment manager; the wait ends when it
        // is the only one there.
        waitFor("menu", () -> fragment.getChildFragmentManager().getFragments().size() == 1);
        PopoverMenuDialog menu = (PopoverMenuDialog) fragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(click(menu.getDialog().getWindow().getDecorView(), "苏通储值卡"));
        // The switch is confirmed through AppTypeLiveData's value becoming TYPE_ST_SVC.
        waitFor("card kind switched", () -> AppTypeLiveData.getInstance().getValue() == AppTypeLiveData.TYPE_ST_SVC);
    }
}
