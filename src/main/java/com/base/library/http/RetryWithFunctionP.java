/*
 * Flowable version of the same retry policy, for Flowable.retryWhen. An IOException is retried
 * after a 3000 ms timer until the never-reset nowRetry count passes maxRetryCount. Any other error
 * ends the stream at once. For example, with maxRetryCount 1, the first IOException retries after
 * 3 s and the second is passed on. One instance shares its budget across every stream that uses
 * it.
 */
package com.base.library.http;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetryWithFunctionP implements Function<Flowable<? extends Throwable>, Flowable<?>> {

    private int nowRetry = 0;
    private int maxRetryCount;

    public RetryWithFunctionP(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> objectObservable) throws Exception {
        return objectObservable.flatMap((Function<Throwable, Flowable<?>>) e -> {
            if (e instanceof IOException) {
                if (++nowRetry <= maxRetryCount) {
                    Log.e("HttpLog", "重新请求");
                    return Flowable.timer(3000, TimeUnit.MILLISECONDS);
                } else {
                    return Flowable.error(e);
                }
            } else {
                return Flowable.error(e);
            }
        });
    }
}
