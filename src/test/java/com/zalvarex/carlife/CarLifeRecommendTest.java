/*
 * Drives the recommend pages of the car-life tab through its views, against the routes that
 * CarLifeEndpoints installs on the backend, with the phone's position set on
 * TencentLocationShadow. Before each test, the setup signs a user in, grants both location
 * permissions and starts the mini-program runtime. A test calls openTab, which sets the fix,
 * builds the tab by route and stores it, and then calls page, which finds the wanted child page of
 * that stored tab, so openTab must come first. Tests click labels and check two things: the rows
 * the list shows, read through laidOut and firstStation, and the query parameters the backend
 * recorded.
 */
package com.zalvarex.carlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.app.AppShellTestBase;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.carlife.fragment.OrangeCowFragmemnt;
import com.zalvarex.carlife.fragment.XiaoJuOilFragment;
import com.zalvarex.module.unimp.manage.MiniProgramManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.function.Supplier;

import stubs.backend.Backend;
import stubs.backend.CarLifeEndpoints;
import stubs.location.TencentLocationShadow;

/**
 * The recommend tabs of the car-life tab, nearby the user's location: fuel stations (sorted by distance or price,
 * the fuel picked),
 * car-wash / beauty / maintenance stores (filtered by service); the rider-card tab opens the card's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TencentLocationShadow.class, instrumentedPackages = "com.tencent.map.geolocation")
public class CarLifeRecommendTest extends AppShellTestBase {

    /**
     * Both fields are set by openTab and read by page and the tests; neither is set before openTab
     * runs.
     */
    FragmentActivity activity;
    Fragment tab;

    /**
     * Runs before each test, so every test starts with the same signed-in user and with location
     * access already granted.
     */
    @Before
    public void signedIn() throws Exception {
        CarLifeEndpoints.install(backend);
        signIn("13800000044");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The app sets the mini-program runtime up once the user has agreed to the privacy terms (YiXingAppliction.initSdk).
        MiniProgramManage.getInstance().initUniSdk(RuntimeEnvironment.getApplication());
    }

    /** The car-life tab, as the main screen takes it by route, with the phone located at the fix. */
    void openTab(String city, double latitude, double longitude) throws Exception {
        // The fix is set before the tab is built, so the tab's first location read already returns
        // this city and these coordinates.
        TencentLocationShadow.setFix(city, latitude, longitude);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = (Fragment) ARouter.getInstance().build("/carlife/CarLifeFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Waits for all five recommend tabs; tests that click a tab by its label depend on them
        // being present.
        waitFor("recommend tabs", () -> tabs.getTabCount() == 5);
    }

    <T extends Fragment> T page(Class<T> type, int storeType) throws Exception {
        // A one-element array lets the polling lambda hand the match back out.
        Object[] found = new Object[1];
        // Polls until a child fragment of the wanted type has its view. A storeType of 0 accepts
        // any instance; any other value must equal the fragment's "type" argument, e.g. 1 picks
        // the car-wash page. If several fragments match, the last one in the list wins.
        waitFor(type.getSimpleName() + " page", () -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null
                        && (storeType == 0 || f.getArguments().getInt("type") == storeType)) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * An exact 1080×3000 measure and layout makes the RecyclerView create child views for its
     * rows; before a layout pass it has none, so getChildCount would be 0.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        return rv;
    }

    /**
     * Returns a Supplier so that waitFor can call it again and again. Each call lays the list out
     * afresh and returns the first of the two known station names shown by the lowest-index child,
     * or null while neither is shown.
     */
    static Supplier<String> firstStation(RecyclerView rv) {
        return () -> {
            for (int i = 0; i < laidOut(rv).getChildCount(); i++) {
                for (String name : new String[]{"中石化城东加油站", "中石油西湖加油站"}) {
                    if (shows(rv.getChildAt(i), name)) return name;
                }
            }
            return null;
        };
    }

    @Test
    public void nearbyFuelStations() throws Exception {
        openTab("杭州市", 30.27, 120.16);
        // A storeType of 0 matches the fuel page by its class alone.
        XiaoJuOilFragment oil = page(XiaoJuOilFragment.class, 0);
        RecyclerView list = oil.getView().findViewById(R.id.rvData);
        // the advert row, then the stations nearest first
        waitFor("stations listed", () -> list.getAdapter().getItemCount() == 3);
        // the page's own query: one the test before left on its way (with its Nanjing fix) may reach this backend first
        java.util.List<Backend.Request> queries = backend.requests("/app/carLife/oil/queryGasStation");
        Backend.Request query = queries.get(queries.size() - 1);
        assertEquals("30.27", query.param("latitude"));
        assertEquals("120.16", query.param("longitude"));
        // The first listing asks for sort "1" (the distance order); after price is picked, the
        // next query asks for "2".
        assertEquals("1", query.param("sort"));
        // Before the user picks a fuel, the query asks for 92#.
        assertEquals("92#", query.param("oilType"));
        assertEquals("中石化城东加油站", firstStation(list).get());

        // sort by price: the cheaper station comes first
        TextView sort = oil.getView().findViewById(R.id.tvSort);
        sort.performClick();
        // The sort choices open as the single child fragment of the fuel page, and that fragment
        // is where the label is clicked.
        waitFor("sort dialog", () -> oil.getChildFragmentManager().getFragments().size() == 1);
        assertTrue(click(oil.getChildFragmentManager().getFragments().get(0).getView(), "价格优先"));
        waitFor("stations by price", () -> "中石油西湖加油站".equals(firstStation(list).get()));
        assertEquals("价格优先", sort.getText().toString());
        queries = backend.requests("/app/carLife/oil/queryGasStation");
        assertEquals("2", queries.get(queries.size() - 1).param("sort"));

        // the station's page opens in the fuel mini program
        assertTrue(click(list, "中石油西湖加油站"));
        // Opening the station starts the fuel mini program under this id, and its path carries the
        // station's storeId.
        waitFor("station page", () -> DCUniMPSDK.getInstance().getRunningUniMP("__UNI__A4FDB6C") != null);
        assertTrue(DCUniMPSDK.getInstance().getRunningUniMP("__UNI__A4FDB6C").configuration.path
                .startsWith("pages/sub/stationDetail/stationDetail?storeId=1002"));
    }

    @Test
    public void fuelTypePicker() throws Exception {
        // A different fix returns a different set of stations: three stations plus the advert row,
        // 4 items in all.
        openTab("南京市", 32.06, 118.79);
        XiaoJuOilFragment oil = page(XiaoJuOilFragment.class, 0);
        RecyclerView list = oil.getView().findViewById(R.id.rvData);
        // the advert row, then the three stations near the fix selling 92#
        waitFor("92# stations", () -> list.getAdapter().getItemCount() == 4);

        TextView fuel = oil.getView().findViewById(R.id.tvOilType);
        fuel.performClick();
        waitFor("fuel dialog", () -> oil.getChildFragmentManager().getFragments().size() == 1);
        // Picking 0# queries again and leaves two stations, 3 items with the advert row.
        assertTrue(click(oil.getChildFragmentManager().getFragments().get(0).getView(), "0#"));
        // only the two selling diesel, nearest first, each with its distance from the fix and its diesel price
        waitFor("0# stations", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("0#", fuel.getText().toString());
        // Child 0 is the advert row, so the stations sit at 1 and 2; a single layout pass serves
        // both reads.
        View first = laidOut(list).getChildAt(1), second = list.getChildAt(2);
        assertTrue(shows(first, "中石化新街口加油站") && shows(first, "1.7km") && shows(first, "7.05"));
        assertTrue(shows(second, "中海油河西加油站") && shows(second, "8.7km") && shows(second, "6.90"));
    }

    @Test
    public void nearbyCarWashStores() throws Exception {
        openTab("杭州市", 30.27, 120.16);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertTrue(click(tabs, "洗车"));
        // The car-wash page is found by its "type" argument, 1, because other store pages use the
        // same fragment class.
        OrangeCowFragmemnt wash = page(OrangeCowFragmemnt.class, 1);
        RecyclerView list = wash.getView().findViewById(R.id.rvData);
        TabLayout services = wash.getView().findViewById(R.id.tabType);
        waitFor("service tabs", () -> services.getTabCount() == 2);
        waitFor("stores listed", () -> shows(laidOut(list), "速洗汽车美容"));
        assertTrue(shows(list, "亮车坊(城东店)"));
        // Each query for the car-wash kind (type "1") made before a service tab is picked has no
        // serviceCodes at all.
        assertEquals("1", backend.requests("/app/carLife/orangeCow/queryStoreList").get(0).param("type"));
        // no service tab is chosen yet: every store of the kind, unfiltered
        for (Backend.Request r : backend.requests("/app/carLife/orangeCow/queryStoreList")) {
            if ("1".equals(r.param("type"))) assertEquals(null, r.param("serviceCodes"));
        }

        // only the stores offering the chosen service
        assertTrue(click(services, "精洗"));
        // The wait ends when the store that lacks the chosen service is no longer shown.
        waitFor("filtered", () -> !shows(laidOut(list), "亮车坊(城东店)"));
        assertTrue(shows(list, "速洗汽车美容"));
        // The newest query is the one sent after the pick, and it carries that service's code.
        Backend.Request last = backend.requests("/app/carLife/orangeCow/queryStoreList")
                .get(backend.requests("/app/carLife/orangeCow/queryStoreList").size() - 1);
        assertEquals("W02", last.param("serviceCodes"));

        // the store's page opens in the car-wash mini program
        assertTrue(click(list, "速洗汽车美容"));
        // Tapping the store starts the car-wash mini program, and its path names the store.
        waitFor("store page", () -> DCUniMPSDK.getInstance().getRunningUniMP("__UNI__AF787D1") != null);
        assertTrue(DCUniMPSDK.getInstance().getRunningUniMP("__UNI__AF787D1").configuration.path.contains("S002"));
    }

    @Test
    public void riderCardTab() throws Exception {
        openTab("杭州市", 30.27, 120.16);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // This tab shows no page inside the tab: it starts WebActivity with a url that ends in the
        // signed-in user's id.
        assertTrue(click(tabs, "骑士卡"));
        Intent[] started = new Intent[1];
        waitFor("card page opened", () -> (started[0] = nextStarted()) != null);
        assertEquals(WebActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getStringExtra("url").endsWith("qsk.html?page=card&member=" + SPUserDate.getUserInfo().id));
        assertEquals("3", backend.requests("/qsk/getExclusiveLoginUrl").get(0).param("appId"));
    }
}
