/*
 * Accepts an edit only if the whole resulting text matches the pattern.
 */
package cn.teldavel.symall.widget.edit_text.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许数字和一个小数点，小数点后最多两位
 */
public class NumberDecimalFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // E.g. 12.3 plus 4 gives 12.34, which is kept; a further 5 gives 12.345, which is
        // rejected; empty text and 12. pass.
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }
}
