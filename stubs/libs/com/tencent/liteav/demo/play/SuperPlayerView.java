// Stand-in for Tencent's SuperPlayer demo view: an empty FrameLayout that never plays (its native player cannot run on the JVM); it stays paused in window mode.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    /** Play state 2: paused (1 would be playing). */
    private static final int PLAYSTATE_PAUSE = 2;

    /** 1: window, 2: full screen, 3: floating. */
    private int playMode = 1;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playWithModel(SuperPlayerModel model) {
        Log.w("SuperPlayerView", "no video player here, not playing " + model.url);
    }

    public int getPlayState() {
        return PLAYSTATE_PAUSE;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int playMode) {
        // Only stored and read back by getPlayMode; unlike the SDK view, nothing switches to full
        // screen or floating.
        this.playMode = playMode;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
    }

    public void resetPlayer() {
    }

    public void setIvBackVisible(boolean visible) {
    }

    public void setIvFullScreenVisible(boolean visible) {
    }

    public void setListener(SuperPlayerViewListener listener) {
    }

    public interface SuperPlayerViewListener {
        void onFinish();
    }
}
