/*
 * InputFilter.LengthFilter that shows a toast with the limit whenever the base filter changes the
 * input.
 */
package cn.teldavel.symall.widget.edit_text.filter;

import android.text.InputFilter;

import cn.teldavel.symall.utils.MyUtil;

/**
 * 长度限制，超出时提示
 */
public class LengthFilter extends InputFilter.LengthFilter {

    private int max;

    public LengthFilter(int max) {
        super(max);
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // The base filter returns null when the input fits unchanged, so any other result means it
        // was cut short or dropped.
        if (result != null) {
            MyUtil.showToast("最多输入" + max + "个字");
        }
        return result;
    }
}
