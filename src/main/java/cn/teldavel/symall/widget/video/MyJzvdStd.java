/*
 * Adds a completion callback to JzvdStd. onAutoCompletion first runs the player's own completion
 * handling and then notifies the listener, if one is set. There is only one listener at a time,
 * and each call to the setter replaces it.
 */
package cn.teldavel.symall.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that tells a listener when the video has played to its end.
 */
public class MyJzvdStd extends JzvdStd {

    private VideoPlayerCompleteListener videoPlayerCompleteListener;

    public interface VideoPlayerCompleteListener {
        void onPlayComplete();
    }

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPlayerCompleteListener(VideoPlayerCompleteListener videoPlayerCompleteListener) {
        this.videoPlayerCompleteListener = videoPlayerCompleteListener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (videoPlayerCompleteListener != null) {
            videoPlayerCompleteListener.onPlayComplete();
        }
    }
}
