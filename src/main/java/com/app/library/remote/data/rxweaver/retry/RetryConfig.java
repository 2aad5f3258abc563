/*
 * Immutable pair of retry count and delay. With none(), maxRetries is 0, so GlobalErrorTransformer
 * rethrows the first error at once.
 */
package com.app.library.remote.data.rxweaver.retry;

/**
 * 出错后的重试策略：最多重试次数与每次重试前的等待毫秒数。
 */
public class RetryConfig {

    private final int maxRetries;
    private final long delayMillis;

    public RetryConfig(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    /**
     * 不重试
     */
    public static RetryConfig none() {
        return new RetryConfig(0, 0);
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public long getDelayMillis() {
        return delayMillis;
    }
}
