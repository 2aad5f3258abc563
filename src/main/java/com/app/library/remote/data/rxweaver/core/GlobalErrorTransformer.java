/*
 * RxJava transformer that wraps a request stream in four steps, in this order. Each item is mapped
 * through upstreamTransformer. An error is replaced by the stream from onErrorResumeTransformer.
 * Any error still left is retried as its RetryConfig says. A final error is passed to
 * onErrorConsumer before it reaches the subscriber. The caller supplies all four functions, so
 * this class holds only the wiring.
 */
package com.app.library.remote.data.rxweaver.core;

import com.app.library.remote.data.rxweaver.retry.RetryConfig;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 全局错误处理：先按返回体判断业务是否成功，再把异常转换为统一错误，按 RetryConfig 重试，最后统一记录错误。
 */
public class GlobalErrorTransformer<T> implements ObservableTransformer<T, T> {

    private final Function<T, Observable<T>> upstreamTransformer;
    private final Function<Throwable, Observable<T>> onErrorResumeTransformer;
    private final Function<Throwable, RetryConfig> onRetryConfigProvider;
    private final Consumer<Throwable> onErrorConsumer;

    public GlobalErrorTransformer(Function<T, Observable<T>> upstreamTransformer,
                                  Function<Throwable, Observable<T>> onErrorResumeTransformer,
                                  Function<Throwable, RetryConfig> onRetryConfigProvider,
                                  Consumer<Throwable> onErrorConsumer) {
        this.upstreamTransformer = upstreamTransformer;
        this.onErrorResumeTransformer = onErrorResumeTransformer;
        this.onRetryConfigProvider = onRetryConfigProvider;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .flatMap(upstreamTransformer)
                .onErrorResumeNext(onErrorResumeTransformer)
                .retryWhen(errors -> {
                    // A one-element array lets the lambda increment the count. It is created once
                    // per subscription, so one counter spans all errors of that subscription. For
                    // example, with maxRetries 2, the first two errors each wait delayMillis and
                    // resubscribe, and the third is rethrown.
                    int[] retries = {0};
                    return errors.flatMap(error -> {
                        RetryConfig config = onRetryConfigProvider.apply(error);
                        if (retries[0]++ < config.getMaxRetries()) {
                            return Observable.timer(config.getDelayMillis(), TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(error);
                    });
                })
                .doOnError(onErrorConsumer);
    }
}
