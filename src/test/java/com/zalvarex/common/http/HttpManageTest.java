/*
 * Starts a loopback HttpServer on a free port, points the app's base URL and OSS endpoint at it
 * through system properties, and clears HttpManage so that the next client is built with these
 * values. The server records the method, URI, body length and headers of each request. It answers
 * the advert path with one advert and any other path with that path as its data, which lets a test
 * see where a request landed. A user is written into preferences in the form login stores, so the
 * token header can be checked. tearDown removes the properties, clears HttpManage again and stops
 * the server.
 */
package com.zalvarex.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.library.application.MainApplication;
import com.base.library.http.model.ResponseData;
import com.base.library.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.config.ConfigAdvert;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.OSSManager;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.AdvertViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import retrofit2.http.GET;

/**
 * The shared HTTP client against a loopback stand-in: base URL setting, token and channel headers,
 * URL_MODULE re-rooting, and an OSS upload through the OSS endpoint setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HttpManageTest {

    interface EpaasApi {
        /**
         * The re-rooting test expects this header to send the request to /epaas/pay/config instead
         * of /pay/config, and expects the header itself not to reach the server.
         */
        @retrofit2.http.Headers("URL_MODULE:2")
        @GET("pay/config")
        Flowable<ResponseData<String>> payConfig();
    }

    HttpServer server;
    /**
     * Server threads add to both lists while the test thread reads them, so every write holds the
     * lock on seen.
     */
    final List<String> seen = new ArrayList<>();
    final List<com.sun.net.httpserver.Headers> seenHeaders = new ArrayList<>();
    String base;

    @Before
    public void setUp() throws Exception {
        new stubs.arouter.RouteRegisterProvider().onCreate();
        // Port 0 lets the system choose a free port, which is then read back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.length);
                seenHeaders.add(exchange.getRequestHeaders());
            }
            String path = exchange.getRequestURI().getPath();
            // Any path other than the advert path comes back as its own data, so the result shows
            // which path the server received.
            String json = path.endsWith("ad/selectListByApp")
                    ? "{\"code\":200,\"message\":\"ok\",\"data\":[{\"id\":\"1\",\"name\":\"通行费优惠\",\"url\":\"\",\"toUrlAndroid\":\"\"}]}"
                    : "{\"code\":200,\"message\":\"ok\",\"data\":\"" + path + "\"}";
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The content length is declared exactly, so the client reads the whole body and the
            // stream then closes.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("yx.base.url", base);
        System.setProperty("yx.oss.endpoint", "http://127.0.0.1:" + server.getAddress().getPort());
        // The client is cleared after the properties are set, so it cannot keep a base URL from an
        // earlier test.
        HttpManage.clear();
        // Logged in as the app's login stores it (SPUserDate.save).
        com.zalvarex.app.util.SPUserDate.setUserInfo(null); // read it from preferences, not another test's user
        SPUtils.instance().put("SP_USER_DATA", "{\"id\":\"7\",\"token\":\"tok-123\",\"mobileNumber\":\"13800000000\"}").apply();
    }

    @After
    public void tearDown() {
        System.clearProperty("yx.base.url");
        System.clearProperty("yx.oss.endpoint");
        HttpManage.clear();
        server.stop(0);
    }

    @Test
    public void advertRequestCarriesTokenAndChannelAndReachesTheSetBaseUrl() throws Exception {
        assumeUserRoute();
        assertEquals(base, UrlConfig.getBaseIP());
        AdvertViewModel vm = new AdvertViewModel();
        vm.netAdvert(ConfigAdvert.TYPE_HOME_USER);
        List<AdvertInfo> list = awaitValue(vm);

        assertEquals(1, list.size());
        assertEquals("通行费优惠", list.get(0).name);
        String projectCode = ServiceManage.getInstance().getVestService().getVestConfig().projectCode;
        // A GET carries no body, hence the trailing 0; the showApp value is the vest's projectCode
        // followed by "_PC".
        assertEquals("GET /ad/selectListByApp?showApp=" + projectCode + "_PC&toType=app&type=3 0", seen.get(0));
        com.sun.net.httpserver.Headers h = seenHeaders.get(0);
        assertEquals("tok-123", h.getFirst("x-access-token"));
        assertEquals(projectCode, h.getFirst("channel"));
        assertEquals("android", h.getFirst("os"));
        assertEquals("113", h.getFirst("apiVersion"));
    }

    @Test
    public void urlModuleHeaderReRootsTheRequestAndIsNotSent() {
        assumeUserRoute();
        ResponseData<String> result = HttpManage.createApi(EpaasApi.class).payConfig().blockingFirst();

        assertTrue(result.isSuccess());
        // The echoed path shows the /epaas/ prefix that the URL_MODULE header added.
        assertEquals("/epaas/pay/config", result.getData());
        assertNull(seenHeaders.get(0).getFirst(UrlConfig.HEADER_NAME));
    }

    @Test
    public void uploadPutsTheFileIntoTheBucketAtTheSetEndpoint() throws Exception {
        File file = File.createTempFile("log", ".txt");
        // The ten bytes written here appear as the body length 10 in the recorded PUT.
        Files.write(file.toPath(), "0123456789".getBytes(StandardCharsets.UTF_8));

        String key = UploadUtils.uploadFileBykey(MainApplication.appContext, "android_yxt_log/a.txt", file.getPath(), "zyyxlogs")
                .timeout(20, TimeUnit.SECONDS).blockingFirst();

        assertEquals("android_yxt_log/a.txt", key);
        // A non-release endpoint is a custom domain of the bucket: objects sit at its root
        // (SDK 2.9.5 writes "//key" on an IP address).
        assertEquals("PUT //android_yxt_log/a.txt 10", seen.get(0));
        assertEquals(System.getProperty("yx.oss.endpoint") + "/", OSSManager.getBucketUrl("zyyxlogs"));
    }

    /**
     * TokenInterceptor asks the app's UserService (route /app/UserSerice) on every request.
     */
    private void assumeUserRoute() {
        // assumeTrue skips the test instead of failing it when the route returns null.
        assumeTrue("the app's UserService route is not in the build", ServiceManage.getInstance().getUserService() != null);
    }

    private List<AdvertInfo> awaitValue(AdvertViewModel vm) throws InterruptedException {
        // Tries up to 200 times with 50 ms sleeps, about 10 seconds, and idles the main looper
        // each time so that a value posted to LiveData is delivered. It returns null if no value
        // arrives in time.
        for (int i = 0; i < 200 && vm.getLdAdvert().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return vm.getLdAdvert().getValue();
    }
}
