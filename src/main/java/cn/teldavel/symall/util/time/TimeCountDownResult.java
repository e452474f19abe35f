/*
 * Receives countdown output: day, hour, minute and second strings per tick, then completion.
 */
package cn.teldavel.symall.util.time;

public interface TimeCountDownResult {
    void handleResult(String day, String hour, String minute, String second);

    void handleComplete();
}
