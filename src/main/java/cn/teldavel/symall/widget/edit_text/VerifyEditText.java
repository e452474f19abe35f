/*
 * Sets count to 4 after the parent constructor, so addPassword stops at four digits and the
 * listener fires at four.
 */
package cn.teldavel.symall.widget.edit_text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Verification code boxes: a PasswordEditText of four boxes that shows the digits.
 */
public class VerifyEditText extends PasswordEditText {

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        count = 4;
        setShowNumber(true);
    }
}
