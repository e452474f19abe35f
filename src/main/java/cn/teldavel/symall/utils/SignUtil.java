/*
 * Extends the SDK signing class, re-exposes its sign method under the raw Map type, and adds a
 * random-string helper built on UUID.
 */
package cn.teldavel.symall.utils;

import java.util.Map;
import java.util.UUID;

/**
 * Request signing for router.do calls: the MD5 of the sorted "k=v&amp;" pairs plus the MD5 of the
 * key, as in {@link cn.teldavel.sdk.util.SignUtil}.
 */
public class SignUtil extends cn.teldavel.sdk.util.SignUtil {

    public static final String signKey = "YOUR_SIGN_KEY";

    /**
     * Takes String or Object values; each value is signed as its toString().
     */
    @SuppressWarnings("unchecked")
    public static String generateSign(Map params, String key) {
        // Delegates unchanged, so the signature depends entirely on the SDK's sorting and hashing.
        return cn.teldavel.sdk.util.SignUtil.generateSign(params, key);
    }

    /**
     * 随机串：去掉"-"的UUID
     */
    public static String randomUUID() {
        // A random UUID string is 36 lowercase hex characters with four hyphens, so the result is
        // always 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
