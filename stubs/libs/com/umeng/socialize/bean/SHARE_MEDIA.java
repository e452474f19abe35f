// Stand-in for the Umeng social SDK 4.x: the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
