/*
 * Builds one shared OkHttpClient and Retrofit lazily and caches one proxy per service interface.
 * Its helpers run a Flowable on a new thread and deliver the result on the main thread through a
 * listener or a MutableLiveData. The client chains cookie sending and receiving,
 * BaseUrlInterceptor, TokenInterceptor, logging and HttpErrorInterceptor in that order, so tokens
 * are added after routing and the 500 rewrite happens before the outer interceptors see the
 * response. clear drops the Retrofit and cached proxies so that the next createApi rebuilds them.
 */
package com.zalvarex.common.http;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.IPV4DNS;
import com.base.library.http.NetDisposableInterface;
import com.base.library.http.ResultAllDataSubscriber;
import com.base.library.http.ResultDataSubscriber;
import com.base.library.http.SSLSocketFactoryCompat;
import com.base.library.http.gson.GsonConverterFactory;
import com.base.library.http.interceptor.AddCookiesInterceptor;
import com.base.library.http.interceptor.LogInterceptor;
import com.base.library.http.interceptor.ReceivedCookiesInterceptor;
import com.base.library.http.model.IResultData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpManage {
    /**
     * Built on the first createApi with the CarBus base URL; reset by clear.
     */
    private static Retrofit mRetrofit;
    /**
     * Created once and never reset, so clear keeps connections and interceptors.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Service proxies keyed by interface class name, filled by createApi.
     */
    private static Map<String, Object> mapApi;

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @适用范围 <T> 代表首个参数的类型范围
     */
    public synchronized static <T> T createApi(Class<T> service) {
        // Each piece is created only when missing, and synchronized keeps concurrent callers from
        // building two clients or two proxies for one service.
        if (okHttpClient == null) {
            okHttpClient = createOkHttpClient();
        }
        if (mRetrofit == null) {
            mRetrofit = createRetrofit(okHttpClient);
        }
        if (mapApi == null) {
            mapApi = new HashMap<>();
        }
        if (mapApi.get(service.getName()) == null) {
            T t = mRetrofit.create(service);
            mapApi.put(service.getName(), t);
        }
        // The cast holds because each entry is stored under the name of the class it was created
        // from.
        return (T) mapApi.get(service.getName());
    }

    public synchronized static void clear() {
        if (mapApi != null) {
            mapApi.clear();
        }
        // After clear, the next createApi builds a new Retrofit on the existing okHttpClient and
        // reads getBaseIP() again. Proxies obtained before still use the old Retrofit.
        mRetrofit = null;
        System.gc();
    }

    private static Retrofit createRetrofit(OkHttpClient okHttpClient) {
        // Retrofit requires the base URL to end with "/", which getBaseIP's values do; converters
        // are tried in the order added.
        return new Retrofit.Builder()
                .baseUrl(UrlConfig.getBaseIP())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create()) //解析方法
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava平台
                .client(okHttpClient)
                .build();
    }

    private static OkHttpClient createOkHttpClient() {
        // Application interceptors run in the order added: the request passes them top to bottom
        // and the response returns bottom to top. The pool keeps at most 5 idle connections, each
        // for up to 1 second.
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new HttpErrorInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .retryOnConnectionFailure(true);
        // Android 4.4 及以下使用兼容的 SSLSocketFactory
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            builder.dns(new IPV4DNS());
            try {
                // 使用系统默认的证书校验
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                trustManagerFactory.init((KeyStore) null);
                X509TrustManager trustManager = null;
                // The first X509TrustManager found is used. If none exists or a
                // GeneralSecurityException occurs, OkHttp's default socket factory stays in place.
                for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                        break;
                    }
                }
                if (trustManager != null) {
                    SSLSocketFactoryCompat sslSocketFactoryCompat = new SSLSocketFactoryCompat(trustManager);
                    builder.sslSocketFactory(sslSocketFactoryCompat, trustManager);
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
        return builder.build();
    }


    /**
     * Wraps text as a request body with media type text/plain.
     */
    public static RequestBody createRequestBodyText(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * Callback for request: success gets the unwrapped data, error the code and message the
     * subscriber reports.
     */
    public interface ResultListener<O> {
        void success(O data);

        void error(int code, String errorMsg);
    }

    /**
     * Callback for requestData: both paths receive the whole IResultData rather than just its
     * payload.
     */
    public interface ResultDataListener<O> {
        void success(IResultData<O> data);

        void error(IResultData<O> data);
    }

    /**
     * Wraps the Flowable in a ResultDataSubscriber that forwards to mSuccess; a null listener is
     * allowed and just drops the callbacks.
     */
    public static <T, O> void request(Flowable<T> observble, NetDisposableInterface baseDisposable,
                                      boolean isShowToast, final ResultListener<O> mSuccess) {
        ResultDataSubscriber subscriber = new ResultDataSubscriber<O>(baseDisposable, isShowToast) {
            @Override
            public void onSuccess(int msgCode, O data) {
                if (mSuccess != null) {
                    mSuccess.success(data);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The base class handling runs first, then the listener is told.
                super.onError(code, errorMsg);
                if (mSuccess != null) {
                    mSuccess.error(code, errorMsg);
                }
            }

            // Overridden as a no-op; completion produces no callback.
            @Override
            public void onComplete() {
            }
        };

        // Each call gets a fresh thread; subscribe starts the request immediately and the
        // callbacks run on the main thread.
        observble
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理回调
                .subscribe(subscriber);
    }

    public static <T, O> void requestData(Flowable<T> observble, NetDisposableInterface baseDisposable,
                                          boolean isShowToast, final ResultDataListener<O> mSuccess) {
        ResultAllDataSubscriber subscriber = new ResultAllDataSubscriber<O>(baseDisposable, isShowToast) {
            @Override
            public void onSuccess(IResultData data) {
                if (mSuccess != null) {
                    mSuccess.success(data);
                }
            }

            @Override
            public void onError(IResultData data) {
                super.onError(data);
                if (mSuccess != null) {
                    mSuccess.error(data);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        observble
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理回调
                .subscribe(subscriber);
    }


    /**
     * Returns a new LiveData that receives the IResultData from success or error, tagged with tag
     * so observers sharing a handler can tell calls apart.
     */
    public static <T, O> MutableLiveData<IResultData<O>> requestLD(Flowable<T> observble, NetDisposableInterface baseDisposable, boolean isShowToast, Object tag) {
        MutableLiveData<IResultData<O>> liveData = new MutableLiveData<>();
        ResultAllDataSubscriber subscriber = new ResultAllDataSubscriber<O>(baseDisposable, isShowToast) {
            @Override
            public void onSuccess(IResultData data) {
                data.setTag(tag);
                // postValue sets the value asynchronously; an observer attached later still gets
                // the latest value.
                liveData.postValue(data);
            }

            @Override
            public void onError(IResultData data) {
                super.onError(data);
                data.setTag(tag);
                liveData.postValue(data);
            }

            @Override
            public void onComplete() {

            }
        };

        observble
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理回调
                .subscribe(subscriber);
        return liveData;
    }

    /**
     * Same as the tagged version with a null tag.
     */
    public static <T, O> MutableLiveData<IResultData<O>> requestLD(Flowable<T> observble, NetDisposableInterface baseDisposable, boolean isShowToast) {
        return requestLD(observble, baseDisposable, isShowToast, null);
    }
}
