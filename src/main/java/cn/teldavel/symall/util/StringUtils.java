/*
 * Adds name masking and separator replacement on top of StringUtil, whose isEmpty decides both
 * isNull and the empty case.
 */
package cn.teldavel.symall.util;

import cn.teldavel.symall.utils.StringUtil;

/**
 * 旧版页面的字符串工具；校验与拆分沿用 {@link StringUtil}
 */
public class StringUtils extends StringUtil {

    public static boolean isNull(String str) {
        return isEmpty(str);
    }

    /**
     * 名字只留首字：张**
     */
    public static String getCryptoStr(String str) {
        if (isEmpty(str)) {
            return "";
        }
        // Example: "Li" becomes "L**"; a one-character name also gets the two stars.
        return str.substring(0, 1) + "**";
    }

    /**
     * 按分隔符拆开后用"&amp;"连接
     */
    public static String strSplit(String str, String separator) {
        return str.replace(separator, "&");
    }
}
