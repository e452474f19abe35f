package cn.teldavel.symall.widget.edit_text.clear;

/**
 * ClearCommonEditText calls exactly one of these on each text change.
 */
public interface ClearTextListener {
    // 文字被清空
    void clearText();

    // 文字不为空
    void getClearText(String text);
}
