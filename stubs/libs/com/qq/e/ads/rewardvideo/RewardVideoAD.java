// Stand-in for the Tencent GDT reward video: there is no ad to serve, so a load reports onError (no ad) and the ad is never valid.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(5004, "没有广告")));
    }

    public boolean isValid() {
        return false;
    }

    /**
     * Plays nothing and calls no listener, unlike the SDK.
     */
    public void showAD() {
    }
}
