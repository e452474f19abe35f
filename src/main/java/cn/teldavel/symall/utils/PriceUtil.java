/*
 * Shows a price string in a TextView, with optional relative size spans for the whole and
 * fractional parts after the currency sign.
 */
package cn.teldavel.symall.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 价格显示：以数字（可带正负号）开头的加"¥"前缀，其余（如"特价¥19.90"）原样显示；¥后的整数部分与小数部分可分别缩放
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
            // Empty or null input leaves the TextView's current text unchanged.
            return;
        }
        if (price.matches("[+-]?\\d.*")) {
            price = PREFIX + price;
        }
        // Both the half-width and full-width yen signs are searched, and the later one found marks
        // where the integer starts. "12.50" becomes "¥12.50", with start 1 and dot 3, so "12" gets
        // integerSpan and ".50" gets decimalSpan. "特价¥19.90" gives start 3 and dot 5. With no
        // sign, start is 0.
        int start = Math.max(price.indexOf(PREFIX), price.indexOf("￥")) + 1;
        int dot = price.indexOf(".", start);
        // With no decimal point the integer span runs to the end: "¥-5" spans "-5".
        int end = dot == -1 ? price.length() : dot;
        SpannableString spannable = new SpannableString(price);
        if (integerSpan != null) {
            spannable.setSpan(integerSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (decimalSpan != null && dot != -1) {
            spannable.setSpan(decimalSpan, dot, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
