// Stand-in for the Umeng social SDK 4.x: the share config; no sign-in handler is ever registered.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
