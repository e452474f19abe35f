// Stand-in for the QQ SDK: the signed-in user's profile; with no QQ session the request reports an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        // onError runs before getUserInfo returns, whatever the token.
        listener.onError(new UiError(-1, "QQ not installed", "QQ is not installed"));
    }
}
