/*
 * Runs ResponseData envelopes from a local HTTP server through OkHttp, Retrofit with the project's
 * Gson converter and RxJava2, into a ResultDataSubscriber. setUp starts the server with one /user
 * handler, whose reply body depends on the case query parameter, and builds the Api against the
 * server's port. Each test calls call() with one case. It then checks which callback fired, with
 * what values, and what the Host recorded.
 */
package com.base.library.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.base.library.http.gson.GsonConverterFactory;
import com.base.library.http.model.ResponseData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The envelope through the real stack: a loopback server, OkHttp, Retrofit with the in-house Gson
 * converter, and ResultDataSubscriber.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseEnvelopeTest {

    static class User {
        String name;
    }

    interface Api {
        @GET("user")
        Flowable<ResponseData<User>> user(@Query("case") String c);
    }

    /**
     * Records what ResultDataSubscriber reports to its host: a count of login-expired calls and
     * each toast message in order.
     */
    static class Host implements NetDisposableInterface {
        final CompositeDisposable disposable = new CompositeDisposable();
        int loginExpires;
        final List<String> toasts = new ArrayList<>();

        public CompositeDisposable getCompositeDisposable() {
            return disposable;
        }

        public void showLoginExpires() {
            loginExpires++;
        }

        public void showToast(String msg) {
            toasts.add(msg);
        }
    }

    private HttpServer server;
    private Api api;
    private final Host host = new Host();
    /**
     * JUnit makes a new instance per test method, so these start as null and 0 in each test;
     * errorCode 0 means onError never ran.
     */
    private User data;
    private int errorCode;
    private String errorMsg;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/user", exchange -> {
            String q = exchange.getRequestURI().getQuery();
            // The query arrives as case=ok, case=fail or case=expired; the expired body has no
            // data field at all.
            String body = q.endsWith("ok") ? "{\"code\":200,\"message\":\"成功\",\"data\":{\"name\":\"张三\"}}"
                    : q.endsWith("fail") ? "{\"code\":500,\"message\":\"手机号错误\",\"data\":null}"
                    : "{\"code\":10000,\"message\":\"登录失效\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            // Declares the exact body length, so the response is sent with a fixed Content-Length
            // rather than chunked.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(new OkHttpClient())
                .build()
                .create(Api.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call(String c) {
        // The Retrofit call runs synchronously on subscribe, so the callbacks have run on return.
        api.user(c).subscribe(new ResultDataSubscriber<User>(host, true) {
            @Override
            public void onSuccess(int code, User user) {
                data = user;
            }

            @Override
            public void onError(int code, String msg) {
                // Calling super keeps the base class's reporting; the fail and expired tests rely
                // on it to fill host.toasts and host.loginExpires.
                super.onError(code, msg);
                errorCode = code;
                errorMsg = msg;
            }

            // Left empty because the tests check only what onSuccess and onError recorded.
            @Override
            public void onComplete() {
            }
        });
    }

    @Test
    public void successGivesData() {
        call("ok");
        assertEquals("张三", data.name);
        assertEquals(0, errorCode);
    }

    @Test
    public void failureCodeGoesToErrorPath() {
        call("fail");
        assertNull(data);
        assertEquals(500, errorCode);
        assertEquals("手机号错误", errorMsg);
        // Code 500 is expected to reach the host as exactly one toast carrying the server's
        // message.
        assertEquals("[手机号错误]", host.toasts.toString());
        assertEquals(0, host.loginExpires);
    }

    @Test
    public void code10000ShowsLoginExpired() {
        call("expired");
        assertEquals(10000, errorCode);
        assertEquals(1, host.loginExpires);
        // For code 10000 the host is expected to get the login-expired call and no toast.
        assertEquals(0, host.toasts.size());
    }
}
