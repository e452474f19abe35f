/*
 * Runs a once-per-second countdown on the Handler's thread and reports each step to a
 * TimeCountDownResult. start stores the remaining seconds and queues the runnable. The runnable
 * turns the count into a time split via DateUtil and sends it as a message, or sends a completion
 * message once the count is zero. The handler passes the split to setDateList, then continueCount
 * decrements remainTime and requeues the runnable a second later, so remainTime is only advanced
 * on that thread. Example: start(3) gives three ticks one second apart, then handleComplete.
 */
package cn.teldavel.symall.util.time;

import android.os.Handler;
import android.os.Message;

import cn.teldavel.symall.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class TimeCountDownUtil implements TimeCountDownListener {
    private long remainTime;
    /**
     * Tick interval in milliseconds for continueCount; start passes the same number as an absolute
     * uptime.
     */
    private final static long uptimeMillis = 1000;
    private TimeCountDownResult timeCountDownResult;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            if (remainTime > 0) {
                // remainTime counts seconds, so it is scaled to milliseconds for
                // DateUtil.parseTime.
                msg.obj = DateUtil.parseTime(remainTime * 1000);
                msg.what = 1;
            } else {
                msg.what = 0;
            }
            handler.sendMessage(msg);
        }
    };

    /**
     * Built with the object, so it binds to the Looper of the thread that constructs this class.
     */
    private TimeCountDownHandler handler = new TimeCountDownHandler(this);

    @Override
    public void start(long time) {
        this.remainTime = time;
        if (handler != null) {
            // postAtTime takes an absolute uptime; 1000 ms after boot has normally passed, so the
            // first tick runs without a one-second wait.
            handler.postAtTime(runnable, uptimeMillis);
        }
    }

    @Override
    public void continueCount() {
        if (handler != null) {
            remainTime = remainTime - 1;
            handler.postDelayed(runnable, uptimeMillis);
        }
    }

    @Override
    public void setDateList(List<String> dateList) {
        // Needs at least hour, minute and second at indexes 0 to 2; a fourth entry, if present, is
        // the day count, otherwise days is reported as "0".
        String hour = dateList.get(0);
        String minute = dateList.get(1);
        String second = dateList.get(2);
        String days = "0";
        if (dateList.size() > 3) {
            days = dateList.get(3);
        }

        if (timeCountDownResult != null) {
            timeCountDownResult.handleResult(days, hour, minute, second);
        }

    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void countDownComplete() {
        // Stops first so no further tick is queued before the listener hears of completion.
        stop();
        if (timeCountDownResult != null) {
            timeCountDownResult.handleComplete();
        }
    }

    public void setTimeCountDownResult(TimeCountDownResult timeCountDownResult) {
        this.timeCountDownResult = timeCountDownResult;
    }

    private static class TimeCountDownHandler extends Handler {
        /**
         * The handler holds the util only weakly; messages arriving after it has been collected
         * are dropped.
         */
        private final WeakReference<TimeCountDownUtil> weakReference;

        public TimeCountDownHandler(TimeCountDownUtil reference) {
            weakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                List<String> dateList = (List<String>) msg.obj;
                if (weakReference.get() != null) {
                    weakReference.get().setDateList(dateList);
                    weakReference.get().continueCount();
                }
            } else if (msg.what == 0) {
                if (weakReference.get() != null) {
                    weakReference.get().countDownComplete();
                }

            }
        }
    }

}
