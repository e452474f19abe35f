/*
 * Formats price strings for a TextView by scaling the part before the decimal point with a
 * RelativeSizeSpan. The shorter setPrice overloads fill in the default sign or a 1.25x span and
 * delegate to the four-argument one; the five-argument one takes a custom decimal symbol.
 * parsePoint drops ".0" from whole numbers, and segmentColors maps flags to colors.
 */
package cn.teldavel.symall.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 价格公共处理
 */
public class CommonUtil {
  /**
   * Default sign for the three-argument setPrice, also checked at the start of the price by the
   * four-argument one.
   */
  private static String prefix = "¥";

  /**
   * 价格分两半显示
   * priceTv:显示价格的TextView
   * price:要显示的文本
   * relativeSize:相对于父TextView
   */
  public static void setPrice(TextView priceTv, RelativeSizeSpan relativeSize, String price) {
    setPrice(priceTv, relativeSize, price, prefix);
  }

  public static void setPrice(TextView priceTv, String price, String prefix) {
    setPrice(priceTv, null, price, prefix);
  }

  public static void setPrice(TextView priceTv, RelativeSizeSpan relativeSize, String price, String prefix) {
    if (relativeSize == null) {
      relativeSize = new RelativeSizeSpan(1.25f);
    }
    if (!TextUtils.isEmpty(price)) {
      boolean hasPrefix = false;
      int beginIndex = 0;
      // "12.50" becomes "¥12.50" with "¥12" scaled; a price already starting with the default sign
      // keeps it unscaled and scales only "12".
      if (!price.contains(prefix)) {
        price = prefix + price;
        hasPrefix = false;
        beginIndex = 0;
      } else {
        if (price.contains(CommonUtil.prefix) && price.indexOf(CommonUtil.prefix) == 0) {
          hasPrefix = true;
          beginIndex = prefix.length();
        }
      }
      int length = price.length();
      if (price.contains(".")) {
        length = price.indexOf(".");
      }
      // A leading decimal point still gives a one-character span instead of an empty one.
      if (length == 0) {
        length = 1;
      }
      SpannableString spannableString = new SpannableString(price);
      if (hasPrefix) {
        spannableString.setSpan(relativeSize, beginIndex, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        spannableString.setSpan(relativeSize, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      priceTv.setText(spannableString);
    }
  }

  /**
   * 设置价格字符串显示大小
   *
   * @param priceTv      显示控件
   * @param relativeSize 字体缩放
   * @param sourceStr    源字符串  例如 100.00  显示为 ¥100 .00
   * @param symbol       小数点符合 一般为 "."
   */
  public static void setPrice(TextView priceTv, RelativeSizeSpan relativeSize, String sourceStr, String prefix, String symbol) {
    if (TextUtils.isEmpty(sourceStr)) {
      return;
    }
    if (!TextUtils.isEmpty(prefix) && !sourceStr.contains(prefix)) {
      sourceStr = prefix + sourceStr;
    }
    int length = sourceStr.length();
    // "100.00" with "¥" and "." shows "¥100.00" with "¥100" scaled.
    if (sourceStr.contains(symbol)) {
      length = sourceStr.indexOf(symbol);
    }
    if (length == 0) {
      length = symbol.length();
    }
    SpannableString spannableString = new SpannableString(sourceStr);
    spannableString.setSpan(relativeSize, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    priceTv.setText(spannableString);
  }

  /**
   * 转换为最有效的double类型
   */
  public static String parsePoint(double value) {
    // String.valueOf keeps the short decimal form; 3.0 gives "3", 2.5 stays "2.5".
    BigDecimal valueBigDecimal = new BigDecimal(String.valueOf(value));
    if (valueBigDecimal.doubleValue() == valueBigDecimal.toBigInteger().doubleValue()) {
      DecimalFormat df = new DecimalFormat("0");
      return df.format(value);
    } else {
      return String.valueOf(value);
    }

  }

  /**
   * 分段文字的颜色: 标红的段用 redColor, 其余用 color
   */
  public static Integer[] segmentColors(SparseBooleanArray redFlags, int color, int redColor) {
    Integer[] colors = new Integer[redFlags.size()];
    // Order follows the array's ascending keys; keys themselves are ignored.
    for (int i = 0; i < colors.length; i++) {
      colors[i] = redFlags.valueAt(i) ? redColor : color;
    }
    return colors;
  }
}
