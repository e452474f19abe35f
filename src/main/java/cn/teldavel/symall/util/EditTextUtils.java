/*
 * Wires a clear button to an EditText. The button empties the field, and its visibility is
 * recomputed by one shared rule after every text change and every focus change.
 */
package cn.teldavel.symall.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * 输入框清除按钮
 */
public class EditTextUtils {

    /**
     * 有内容时显示清除按钮，点击清空输入框
     *
     * @param type 1：仅在输入框获得焦点时显示；0：只看有无内容
     */
    public static void cleaner(final EditText editText, final ImageButton clear, final int type) {
        // Hidden at first; text already present when wiring happens shows no button until the
        // first text or focus change.
        clear.setVisibility(View.INVISIBLE);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the button again.
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                update(editText, clear, type);
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                update(editText, clear, type);
            }
        });
    }

    private static void update(EditText editText, ImageButton clear, int type) {
        // Example: with type 1, text "ab" and no focus gives false; any other type shows the
        // button whenever the length is above 0.
        boolean show = editText.length() > 0 && (type != 1 || editText.hasFocus());
        clear.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
