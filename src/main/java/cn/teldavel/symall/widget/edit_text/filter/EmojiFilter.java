/*
 * InputFilter that rejects a whole insertion when any character of it matches EMOJI, and shows a
 * toast.
 */
package cn.teldavel.symall.widget.edit_text.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import cn.teldavel.symall.utils.MyUtil;

/**
 * 表情过滤器：输入中含有表情时整段丢弃
 */
public class EmojiFilter implements InputFilter {

    private static final Pattern EMOJI = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (EMOJI.matcher(source).find()) {
            MyUtil.showToast("不支持输入表情符号");
            // An empty result drops all of the inserted text, not only the matching characters;
            // null keeps it unchanged.
            return "";
        }
        return null;
    }
}
