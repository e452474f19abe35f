// Stand-in for the QQ SDK: QQ is not installed, so no session is ever valid and every sign-in or share reports an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /** The error every call reports. */
    static final UiError NOT_INSTALLED = new UiError(-1, "QQ not installed", "QQ is not installed");

    public static Tencent createInstance(String appId, Context context) {
        // appId and context are ignored.
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // onError runs before login returns, where real QQ answers later through onActivityResult.
        listener.onError(NOT_INSTALLED);
        return -1;
    }

    public void logout(Context context) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NOT_INSTALLED);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NOT_INSTALLED);
    }

    public QQToken getQQToken() {
        return new QQToken();
    }

    public void setOpenId(String openId) {
    }

    public void setAccessToken(String token, String expiresIn) {
    }

    /** No QQ activity was started, so no result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
