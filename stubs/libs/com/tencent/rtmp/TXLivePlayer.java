// Stand-in for the Tencent LiteAV live player: its native player cannot run on the JVM, so nothing plays and no play events are sent.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public int startPlay(String playUrl, int playType) {
        // Returns 0, the SDK's code for a started play, though nothing plays.
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        return 0;
    }
}
