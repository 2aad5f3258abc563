/*
 * Retry policy for Observable.retryWhen. An IOException is retried after a 3000 ms timer, while it
 * still fits the retry budget. Any other error, or an IOException past the budget, is passed on as
 * the error. The nowRetry count is never reset, so the budget covers this instance's whole
 * lifetime. For example, with maxRetryCount 2, the first two IOExceptions each retry after 3 s,
 * and the third ends the stream.
 */
package com.base.library.http;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetryWithFunction implements Function<Observable<? extends Throwable>, Observable<?>> {


    private int nowRetry = 0;
    private int maxRetryCount;

    public RetryWithFunction(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> objectObservable) throws Exception {
        return objectObservable.flatMap((Function<Throwable, Observable<?>>) e -> {
            if (e instanceof IOException) {
                // The count is incremented before the comparison, so exactly maxRetryCount retries
                // are allowed, and none when it is 0 or less.
                if (++nowRetry <= maxRetryCount) {
                    Log.e("HttpLog", "重新请求");
                    return Observable.timer(3000, TimeUnit.MILLISECONDS);
                } else {
                    return Observable.error(e);
                }
            } else {
                return Observable.error(e);
            }
        });
    }


}
