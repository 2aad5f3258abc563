package app.ble.crash;

import android.util.Log;

import com.lannovio.ble.sdk.utils.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes an uncaught exception to the SDK log, then hands it to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second SDK instance must not chain to the first one's handler forever.
        previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        Logger.log(Log.ERROR, "CrashHandler", "thread " + thread.getName() + ": " + trace);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
