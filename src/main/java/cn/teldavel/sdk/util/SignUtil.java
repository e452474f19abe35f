/*
 * Computes a request signature: parameters are sorted by name and joined as name=value pairs, each
 * followed by a separator, then the MD5 hex of a secret key is appended and the whole string is
 * hashed with MD5. generateSign drives this, joinKeyValue builds the string and encodeMD5 does
 * both hashes.
 */
package cn.teldavel.sdk.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class SignUtil {
    public static final String APP_PARAM_SIGNATURE = "signature";

    /**
     * Leaves out the signature parameter, so a map that already carries one hashes the same as a
     * map without it.
     */
    public static String generateSign(Map<String, String> params, String key) {
        return generateSign(params, key, APP_PARAM_SIGNATURE);
    }

    public static String generateSign(Map<String, String> params, String key, String... excludeParams) {
        String sign = null;
        try {
            // The TreeMap orders entries by ascending key; for {b=2, a=1, signature=s} and key k,
            // the hashed string becomes a=1&b=2& followed by MD5(k).
            TreeMap<String, Object> paramsMap = new TreeMap<>(params);
            String paramsStr = joinKeyValue(paramsMap, "&", key, excludeParams);
            sign = encodeMD5(paramsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }

    public static String joinKeyValue(Map<String, Object> map, String separator, String key,
                                       String... exclude) throws Exception {
        if (map == null && map.isEmpty()) {
            return null;
        }

        // 对集合进行排序
        List<Map.Entry<String, Object>> infoIds = new ArrayList<>(map.entrySet());
        Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {

            @Override
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return (o1.getKey().toString().compareTo(o2.getKey()));
            }

        });

        // 构造URL键值对
        StringBuffer buf = new StringBuffer();
        // 排除的参数本身不拼接，其后的参数照常拼接
        Iterator<?> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            boolean isJump = false;
            Entry<?, ?> entry = (Entry<?, ?>) iterator.next();
            String name = (String) entry.getKey();
            String value = entry.getValue().toString();

            // A name is skipped only on an exact, case-sensitive match with an excluded name.
            for (int i = 0; i < exclude.length; i++) {
                if (name.equals(exclude[i])) {
                    isJump = true;
                }
            }
            if (isJump) continue;


            buf.append(name).append("=").append(value);
            // The separator follows every pair, including the last, so the key hash comes straight
            // after it.
            buf.append(separator);
        }
        buf.append(encodeMD5(key));

        return buf.toString();
    }

    /**
     * 散列加密,哈希算法
     */
    public static String encodeMD5(String k) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(k.getBytes("UTF-8"));
            byte[] b = messageDigest.digest();
            StringBuffer buf = new StringBuffer();
            // Each byte becomes two lowercase hex digits, with single digits padded by 0 (0x0A
            // gives 0a), for 32 characters in all.
            for (int offset = 0; offset < b.length; offset++) {
                if (Integer.toHexString(0xFF & b[offset]).length() == 1) {
                    buf.append("0").append(Integer.toHexString(0xFF & b[offset]));
                } else {
                    buf.append(Integer.toHexString(0xFF & b[offset]));
                }
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException noalg) {
        } catch (UnsupportedEncodingException unsupport) {

        }
        // Reached only when MD5 or UTF-8 is unavailable.
        return "";
    }
}
