package cn.teldavel.symall.ui.jml;

import android.text.TextUtils;

import cn.teldavel.symall.utils.StringUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

/**
 * 合作方登录与支付工具类
 */
public class JmlUtil {

    /**
     * 跳转合作方首页的URL
     */
    public static final String JML_HOME_URL = "http://app.partner.example/gateway.php?pageid=mall_app_login";
    public static final String JML_LOGIN_URL = "http://app.partner.example/gateway.php?pageid=mall_login";

    /**
     * 合作方返回登录信息的地址
     */
    public static final String NOTIFY_URL_JML_LOGIN = "jml://login.do";

    /**
     * 合作方返回支付信息的地址
     */
    public static final String NOTIFY_URL_JML_PAY = "jml://pay/";

    /**
     * Appended straight after the last key=value pair in generateSign, with no separator before
     * it.
     */
    public static final String JML_SIGNATURE_KEY = "YOUR_SIGNATURE_KEY";

    /**
     * Keys sort by these strings when signed, so for example charset comes before notifyUrl, which
     * comes before partner.
     */
    public static final String PARAM_CHARSET = "charset";
    public static final String PARAM_PARTNER = "partner";
    public static final String PARAM_SIGN_TYPE = "signType";
    public static final String PARAM_SIGNATURE = "signature";
    public static final String PARAM_NONCE_STR = "nonceStr";
    public static final String PARAM_NOTIFY_URL = "notifyUrl";
    public static final String PARAM_USER_ID = "userId";

    /**
     * 生成签名
     */
    public static String generateSign(Map<String, ?> params) {
        String str = null;
        try {
            // The TreeMap orders keys by natural String order, so {partner=p, charset=c} joins as
            // charset=c&partner=p whatever the caller's map order; a null key throws here and the
            // method returns null.
            Map<String, Object> sortMap = new TreeMap<>(params);
            // Nothing is skipped or encoded here: an empty value still appears as key= and a null
            // value as key=null.
            str = JmlUtil.joinKeyValue(sortMap, "&", false, false);
            str = str + JmlUtil.JML_SIGNATURE_KEY;
            str = StringUtil.md5(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 组装参数为字符串  key1=value1&key2=value2
     */
    public static String joinKeyValue(Map<String, Object> map, String separator,
                                      boolean ignoreNull, boolean urlEncode) throws Exception {
        List<String> list = new ArrayList<>();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                // Values must be Strings; any other type throws ClassCastException, which
                // generateSign catches and turns into a null result.
                String value = (String) entry.getValue();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                if (ignoreNull && TextUtils.isEmpty(value)) {
                    continue;
                }
                if (urlEncode) {
                    // Only the value is URL-encoded; the key is added as it is.
                    value = URLEncoder.encode(value, "UTF-8");
                    list.add(key + "=" + value);
                } else {
                    list.add(key + "=" + value);
                }

            }
        }
        // An empty or null map gives an empty list and so an empty string.
        return StringUtils.join(list, separator);
    }

    /**
     * 获取一个32位的随机字符串
     */
    public static String randomUUID() {
        // The 36-character UUID text has hyphens at indexes 8, 13, 18 and 23; the five substrings
        // skip them, leaving 32 hex characters.
        String uuid = UUID.randomUUID().toString();
        StringBuilder builder = new StringBuilder(32);
        builder.append(uuid.substring(0, 8))
                .append(uuid.substring(9, 13))
                .append(uuid.substring(14, 18))
                .append(uuid.substring(19, 23))
                .append(uuid.substring(24));
        return builder.toString();
    }
}
