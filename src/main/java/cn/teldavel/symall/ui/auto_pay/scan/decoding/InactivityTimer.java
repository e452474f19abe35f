/*
 * Schedules activity.finish on a single timer thread, 300 seconds ahead. onActivity cancels and
 * replaces that task, so each call restarts the count. shutdown cancels the task and stops the
 * executor for good.
 */
package cn.teldavel.symall.ui.auto_pay.scan.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Finishes the scan screen after five minutes without a scan, so the camera is not left on.
 */
public final class InactivityTimer {

    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService inactivityTimer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });
    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /**
     * Starts the five minutes again.
     */
    public void onActivity() {
        cancel();
        // After shutdown, schedule would throw a RejectedExecutionException, so onActivity then
        // does nothing.
        if (!inactivityTimer.isShutdown()) {
            // finish runs on the timer thread, not on the main thread.
            inactivityFuture = inactivityTimer.schedule(activity::finish, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    private void cancel() {
        if (inactivityFuture != null) {
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
        inactivityTimer.shutdown();
    }
}
