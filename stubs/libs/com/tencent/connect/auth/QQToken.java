// Stand-in for the QQ SDK: a sign-in token (never a valid one here).
package com.tencent.connect.auth;

public class QQToken {
}
