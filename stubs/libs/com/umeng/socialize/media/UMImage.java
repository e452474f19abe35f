// Stand-in for the Umeng social SDK 4.x: an image to share, from a drawable.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
