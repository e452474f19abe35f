/*
 * Contract for a countdown: start, advance, show split time, stop, finish.
 */
package cn.teldavel.symall.util.time;

import java.util.List;

public interface TimeCountDownListener {
    void start(long time);

    void continueCount();

    void setDateList(List<String> time);

    void stop();

    void countDownComplete();
}
