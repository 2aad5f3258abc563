package stubs.start;

import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The phone's clock for the app's RxJava timers (interval, timer, delay: the computation scheduler), for the start
 * command: they run on a looper of their own and count the time of Robolectric's clock, as the app's Handler timers
 * do, so a timer and an answer the app waits for come in the order a phone sees them, however slow the machine
 * (e.g. the start advert's answer before the splash's 1.5 s timer).
 */
public class PhoneClock {

    public static void install() {
        HandlerThread thread = new HandlerThread("computation");
        thread.start();
        Scheduler looper = AndroidSchedulers.from(thread.getLooper());
        Scheduler phone = new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = looper.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(run, delay, unit);
                    }

                    @Override
                    public long now(TimeUnit unit) {
                        return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }

            @Override
            public long now(TimeUnit unit) {
                return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
            }
        };
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> phone);
    }
}
