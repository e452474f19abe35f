/*
 * Scrolls itself continuously by re-posting a task every 16 ms that moves 2 pixels on each axis,
 * about 125 pixels per second. start and stop manage the posted chain through the running flag,
 * while canRun decides whether the chain may run at all. A touch down pauses the scrolling, and
 * lifting the finger resumes it if canRun is still set.
 */
package cn.teldavel.symall.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

/**
 * 可以自动滚动的RecyclerView
 */
public class AutoPollRecyclerView extends RecyclerView {
    static class AutoPollTask implements Runnable {

        /**
         * A weak reference, so a pending post does not keep a detached view alive.
         */
        private final WeakReference<AutoPollRecyclerView> mReference;

        //使用弱引用持有外部类引用->防止内存泄漏
        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            // If either flag is false the task is not re-posted, which ends the chain.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                // 每次滚动2像素的坐标
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    private static final long TIME_AUTO_POLL = 16;    //自动轮询时间间隔
    AutoPollTask autoPollTask;              //Runnable对象
    private boolean running;                //标示是否正在运行
    private boolean canRun;                 //标示是否可以运行

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * 开启轮询
     */
    public void start() {
        // Stopping first removes any queued task, so two chains never run at once.
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * 停止轮询
     */
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (running)
                    stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Restarting only when canRun holds lets setCanRun(false) keep the list still
                // after a touch.
                if (canRun)
                    start();
                break;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isCanRun() {
        return canRun;
    }

    public AutoPollRecyclerView setCanRun(boolean canRun) {
        this.canRun = canRun;
        return this;
    }
}
