// Stand-in for the Umeng social SDK 4.x: no share client is installed, so every share fails.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {

    /** The status code reported for a share that could not be made (200 would be success). */
    public static final int ST_CODE_FAILED = 40002;

    public void setShareMedia(BaseShareContent content) {
    }

    public SocializeConfig getConfig() {
        return new SocializeConfig();
    }

    public void postShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
            // onComplete follows onStart at once, on the caller's thread, with a null entity.
            listener.onComplete(media, ST_CODE_FAILED, null);
        }
    }
}
