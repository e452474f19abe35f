/*
 * Builds an on-screen licence plate keyboard from plain Buttons inside the page's
 * ll_keyboard_content container and edits the given EditText directly. Each key press goes through
 * onKey, which changes the text and then rebuilds the rows with changeKeyboard: the province
 * layout shows while the field is empty, and the letter-and-digit layout shows once it has a
 * character. The keyboard starts hidden. showKeyboard first dismisses the system soft keyboard
 * through the static helpers, which MyUtil also calls.
 */
package cn.teldavel.symall.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;

/**
 * 车牌键盘：放在页面的 ll_keyboard_content 中，首位为省份简称，其后为字母与数字；
 * 静态方法用于系统软键盘的显示与隐藏
 */
public class KeyBoardUtil {

    private static final String TAG_KEYBOARD = "car_no_keyboard";
    /**
     * Label of the delete key; onKey and the row weights compare keys against it by value.
     */
    private static final String DELETE = "删除";
    private static final String[][] PROVINCES = {
            {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘"},
            {"皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋"},
            {"蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁"},
            {"琼", "使", "领", DELETE}};
    private static final String[][] LETTERS = {
            {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            {"Q", "W", "E", "R", "T", "Y", "U", "P", "A", "S"},
            {"D", "F", "G", "H", "J", "K", "L", "Z", "X", "C"},
            {"V", "B", "N", "M", "港", "澳", "学", DELETE}};

    private final Activity activity;
    private final EditText editText;
    private final LinearLayout keyboardView;

    public KeyBoardUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        ViewGroup content = activity.findViewById(R.id.ll_keyboard_content);
        // A keyboard left in the container by an earlier instance is found by its tag and removed,
        // so only one is attached at a time.
        View old = content.findViewWithTag(TAG_KEYBOARD);
        if (old != null) {
            content.removeView(old);
        }
        keyboardView = new LinearLayout(activity);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setTag(TAG_KEYBOARD);
        keyboardView.setVisibility(View.GONE);
        content.addView(keyboardView);
        // A field that already holds text starts on the letter layout, the same choice onKey would
        // make.
        changeKeyboard(editText.length() > 0);
    }

    /**
     * @param isLetter true 字母数字键盘，false 省份键盘
     */
    public void changeKeyboard(boolean isLetter) {
        // Rows are rebuilt from scratch on every switch and every key press, so buttons are never
        // reused.
        keyboardView.removeAllViews();
        for (String[] row : isLetter ? LETTERS : PROVINCES) {
            LinearLayout line = new LinearLayout(activity);
            for (final String key : row) {
                Button button = new Button(activity);
                button.setText(key);
                button.setPadding(0, 0, 0, 0);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                // Width 0 with a weight splits each row by its total weight. A ten-key row gives
                // each key a tenth. The last province row, three keys plus delete at weight 2,
                // totals 5, so each of those keys takes a fifth and delete takes two fifths.
                line.addView(button, new LinearLayout.LayoutParams(0, DeviceUtil.dp2px(activity, 44),
                        DELETE.equals(key) ? 2 : 1));
            }
            keyboardView.addView(line);
        }
    }

    private void onKey(String key) {
        Editable text = editText.getText();
        if (DELETE.equals(key)) {
            if (text.length() > 0) {
                // Delete on an empty field does nothing.
                text.delete(text.length() - 1, text.length());
            }
        } else {
            text.append(key);
        }
        // Keeps the cursor at the end so the next key lands after the last character.
        editText.setSelection(text.length());
        // The layout is chosen from the new length, so deleting the last character brings the
        // province keys back.
        changeKeyboard(text.length() > 0);
    }

    public void showKeyboard() {
        hideSoftInputMethod();
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * 收起系统软键盘
     */
    public void hideSoftInputMethod() {
        hideKeyBoard(activity, editText);
    }

    public static void hideKeyBoard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the soft keyboard for the EditText's window without extra conditions.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyBoard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as a request the user did not make directly, so the system may
        // decline to show the keyboard.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
