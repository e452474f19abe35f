// Stand-in for the Umeng social SDK 4.x: the WeChat handler (chat or Moments).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        // Stored only; nothing here reads it.
        this.toCircle = toCircle;
    }
}
