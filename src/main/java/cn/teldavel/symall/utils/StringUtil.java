/*
 * Independent static string helpers: blank checks, substring extraction, splitting into a map,
 * regex checks for phone, email, number and user name, masking of phone and ID numbers, and UTF-8
 * URL coding. The validators return false on null instead of throwing.
 */
package cn.teldavel.symall.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 字符串校验与处理
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty, so "  " gives true.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 32位小写MD5
     */
    public static String md5(String str) {
        return SignUtil.encodeMD5(str);
    }

    /**
     * 截取start之后到end之前的内容；end为空或找不到时截到末尾，找不到start返回null
     */
    public static String getSubContent(String str, String start, String end) {
        // str and start must not be null; start is matched at its first occurrence.
        int begin = str.indexOf(start);
        if (begin == -1) {
            return null;
        }
        begin += start.length();
        // The end is searched only after start, so for "a[b]c[d]" with start "[" and end "]" begin
        // becomes 2, stop 3, and the result is "b".
        int stop = end == null ? -1 : str.indexOf(end, begin);
        return stop == -1 ? str.substring(begin) : str.substring(begin, stop);
    }

    /**
     * "a=1&b=2" 按分隔符拆为 map，每段在第一个"="处拆开
     */
    public static Map<String, Object> splitToMap(String str, String separator) {
        Map<String, Object> map = new HashMap<>();
        if (str == null) {
            return map;
        }
        // separator is a regex, so "|" or "." must be escaped; items with no key or no "=" are
        // skipped, and a later duplicate key overwrites the earlier one, e.g. "a=1&b=x=y&=3" with
        // "&" gives {a=1, b=x=y}.
        for (String item : str.split(separator)) {
            int index = item.indexOf("=");
            if (index > 0) {
                map.put(item.substring(0, index), item.substring(index + 1));
            }
        }
        return map;
    }

    /**
     * 手机号：1开头11位
     */
    public static boolean isMobile(String str) {
        // Requires a second digit from 3 to 9; isAvailablePhoneLegal below accepts any second
        // digit, so "12345678901" passes only that one.
        return str != null && str.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isAvailablePhoneLegal(String str) {
        return str != null && str.matches("^1\\d{10}$");
    }

    /**
     * 固定电话，如 010-12345678
     */
    public static boolean isTelephone(String str) {
        // The area code and its hyphen are optional, so a bare 7 or 8 digit number also passes.
        return str != null && str.matches("^(0\\d{2,3}-?)?\\d{7,8}$");
    }

    public static boolean isEmail(String str) {
        return str != null && str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    public static boolean isNumber(String str) {
        // Accepts an optional minus sign and one decimal part; "+1", ".5" and "1." are rejected.
        return str != null && str.matches("^-?\\d+(\\.\\d+)?$");
    }

    /**
     * 以字母开头，只含字母、数字、下划线
     */
    public static boolean isUserName(String str) {
        return str != null && str.matches("^[a-zA-Z]\\w*$");
    }

    /**
     * 隐藏手机号中间四位：138****1234
     */
    public static String hideMobilePart(String mobile) {
        // Shorter strings come back unmasked; a longer string keeps everything from index 7, so
        // only characters 3 to 6 are ever replaced.
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String phone(String mobile) {
        return hideMobilePart(mobile);
    }

    /**
     * 身份证号只留前3位与后4位
     */
    public static String encryptionIdNo(String idNo) {
        // At least 8 characters are needed for one star; an 18-character number keeps 3 + 4
        // characters and shows 11 stars.
        if (idNo == null || idNo.length() <= 7) {
            return idNo;
        }
        StringBuilder sb = new StringBuilder(idNo.substring(0, 3));
        for (int i = 3; i < idNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idNo.substring(idNo.length() - 4)).toString();
    }

    public static String encode(String str) {
        try {
            // UTF-8 is always available in Java, so the catch does not run in practice; spaces
            // become "+", and a null str throws.
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static String decode(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
