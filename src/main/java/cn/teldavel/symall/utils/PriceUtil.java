package cn.teldavel.symall.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 价格显示：加"¥"前缀，整数部分与小数部分可分别缩放
 */
public class PriceUtil {

    private static final String PREFIX = "¥";

    public static void setPrice(TextView textView, String price) {
        setPrice(textView, price, null, null);
    }

    public static void setPrice(TextView textView, String price, RelativeSizeSpan integerSpan) {
        setPrice(textView, price, integerSpan, null);
    }

    /**
     * @param integerSpan 整数部分（不含前缀）的缩放，可为null
     * @param decimalSpan 小数点及之后的缩放，可为null
     */
    public static void setPrice(TextView textView, String price, RelativeSizeSpan integerSpan, RelativeSizeSpan decimalSpan) {
        if (TextUtils.isEmpty(price)) {
            return;
        }
        if (!price.startsWith(PREFIX) && !price.startsWith("￥")) {
            price = PREFIX + price;
        }
        int dot = price.indexOf(".");
        int end = dot == -1 ? price.length() : dot;
        SpannableString spannable = new SpannableString(price);
        if (integerSpan != null) {
            spannable.setSpan(integerSpan, 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (decimalSpan != null && dot != -1) {
            spannable.setSpan(decimalSpan, dot, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
