/*
 * Holds a single mutable static retry limit, 3 by default, shared across the process.
 */
package app.ble.codec;

public class RetryConfig {
    public static int maxRetries = 3;
}
