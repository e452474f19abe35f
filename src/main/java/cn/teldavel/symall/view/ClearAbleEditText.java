/*
 * A text field that shows a type-dependent left icon and, while it is focused and not empty, a
 * clear icon on the right that empties the text when tapped. init reads the type and icon padding
 * from layout attributes, and onTextChanged and onFocusChanged both call setClearIconVisible to
 * redraw the icons. Each text change is also passed to an optional TextChangedCallback. Input
 * filters reject inserted text containing emoji, and an optional filter limits length, counting
 * characters above 0xFF as two.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.MyUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可以设置清除功能的EditText
 */
public class ClearAbleEditText extends AppCompatEditText {

    /**
     * Values compared against editType: each picks a left icon and which clear icon goes on the
     * right; any other value, including null, gets no left icon and the normal clear icon.
     */
    public static final String SEARCH = "search";
    public static final String COMMON = "common";
    public static final String ADDRESS = "address_search";
    public static final String TAKE_OUT = "take_out";


    private String editType = COMMON;
    private Drawable clearDrawable;//删除按钮图标
    private Drawable clearWhiteDrawable;
    private Drawable searchDrawable;
    private Drawable addressDrawable;
    private Drawable takeOutDrawable;
    private TextChangedCallback textChangedCallback;

    /**
     * Called from onTextChanged on every change: emptyText when the text is empty, otherwise
     * hasText with the whole current text.
     */
    public interface TextChangedCallback {
        // 文字为空
        void emptyText();

        // 文字不为空
        void hasText(String handleStr);
    }

    public ClearAbleEditText(Context context) {
        this(context, null);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // All icons are loaded once here so setClearIconVisible can swap them on every keystroke
        // without loading resources again.
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.edit_text_clear);
        clearWhiteDrawable = ContextCompat.getDrawable(context, R.drawable.delete_white);
        searchDrawable = ContextCompat.getDrawable(context, R.drawable.address_search);
        addressDrawable = ContextCompat.getDrawable(context, R.drawable.address_search);
        takeOutDrawable = ContextCompat.getDrawable(context, R.drawable.take_out_search);

        //读取自定义属性：类型与图标间距
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearAbleEditText);
        // Attributes are read by index: index 1 is the type string, null when the attribute is
        // absent, and index 0 is the icon padding, defaulting to 15 px.
        editType = array.getString(1);
        int drawablePadding = array.getDimensionPixelSize(0, 15);
        array.recycle();

        if (SEARCH.equals(editType)) {
            setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);
        } else if (ADDRESS.equals(editType)) {
            setCompoundDrawablesWithIntrinsicBounds(addressDrawable, null, null, null);
        } else if (TAKE_OUT.equals(editType)) {
            setCompoundDrawablesWithIntrinsicBounds(takeOutDrawable, null, null, null);
        }
        setCompoundDrawablePadding(drawablePadding);//图标间距离

        //设置表情过滤器
        setNoEmojiFilter();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        //这部分作用是，文字正在输入时，及时设置clear_bt为可显示状态
        boolean isVisible = hasFocus() && text.length() > 0;
        //设置EditText右边有一个删除图标
        setClearIconVisible(isVisible);
        //如果有设置文字监听，则在这设置
        setTextChangedListener(text.toString());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the clear icon; gaining focus shows it only if text is already
        // present.
        boolean isVisible = focused && length() > 0;
        //设置EditText右边删除图标是否显示
        setClearIconVisible(isVisible);
    }

    /**
     * 设置清除图标显示与隐藏
     */
    private void setClearIconVisible(boolean visible) {
        // Each call sets all four compound drawables at once, so the left icon has to be passed
        // again every time or it would be lost.
        if (SEARCH.equals(editType)) {
            setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, visible ? clearDrawable : null, null);
        } else if (ADDRESS.equals(editType)) {
            setCompoundDrawablesWithIntrinsicBounds(addressDrawable, null, visible ? clearDrawable : null, null);
        } else if (TAKE_OUT.equals(editType)) {
            setCompoundDrawablesWithIntrinsicBounds(takeOutDrawable, null, visible ? clearWhiteDrawable : null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, visible ? clearDrawable : null, null);
        }
    }

    /**
     * 根据文字是否为空通知文字监听
     */
    private void setTextChangedListener(String text) {
        if (textChangedCallback != null) {
            if (TextUtils.isEmpty(text)) {
                textChangedCallback.emptyText();
            } else {
                textChangedCallback.hasText(text);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Uses the same icon that setClearIconVisible puts in the right slot for this type, so
            // the hit width below matches what is drawn.
            Drawable drawable = clearDrawable;
            if (TAKE_OUT.equals(editType)) {
                drawable = clearWhiteDrawable;
            }

            // A non-null right drawable means the clear icon is currently shown, and its bounds
            // were set from its intrinsic size by setCompoundDrawablesWithIntrinsicBounds.
            // Example: width 300, right padding 20, icon width 40, so a release at any x from 240
            // to 280 empties the text.
            if (drawable != null && getCompoundDrawables()[2] != null) {
                //判断触摸点是否在水平范围内
                boolean isInnerWidth = (event.getX() <= (getWidth() - getPaddingRight()))
                        && (event.getX() >= (getWidth() - getPaddingRight() - drawable.getBounds().width()));

                if (isInnerWidth) {
                    this.setText("");
                }
            }
        }
        // The event still goes to the normal handler, so cursor placement and focus keep working
        // after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * Only stores the type; icons change at the next text or focus change, which calls
     * setClearIconVisible.
     */
    public void setEditType(String editType) {
        this.editType = editType;
    }

    public TextChangedCallback getTextChangedCallback() {
        return textChangedCallback;
    }

    public void setTextChangedCallback(TextChangedCallback textChangedCallback) {
        this.textChangedCallback = textChangedCallback;
    }

    // 表情过滤器
    InputFilter inputFilter = new InputFilter() {

        Pattern specialCharPattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
        Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The pattern is matched against the whole inserted source. On any match the entire
            // insertion is replaced with nothing and a toast is shown; returning null keeps the
            // input unchanged.
            Matcher matcher = emojiPattern.matcher(source);
            if (matcher.find()) {
                MyUtil.showToast("不支持输入表情符号");
                return "";
            }

            return null;
        }
    };

    /**
     * 表情过滤器
     */
    public void setNoEmojiFilter() {
        // Filters already set, such as a length filter from layout attributes, are kept after
        // the emoji filter.
        InputFilter[] oldFilters = getFilters();
        // The emoji filter is placed first in a new array one longer than the current one, so it
        // runs before the filters that were already set.
        InputFilter[] filters = new InputFilter[oldFilters.length + 1];
        filters[0] = inputFilter;
        System.arraycopy(oldFilters, 0, filters, 1, oldFilters.length);
        setFilters(filters);
    }


    /**
     * Replaces the whole filter array with exactly the emoji filter and this limit filter, so any
     * filter set earlier is dropped. Length is measured with getTextLength, so length is in
     * weighted units, not characters.
     */
    public void setEditTextLengthLimit(final int length, final boolean showToast) {

        InputFilter inputFilter1 = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // When the insertion would go over the limit, the source is cut assuming the worst
                // case of two units per character. Example with length 10: if dest weighs 4
                // (even), 10/2 - 4/2 = 3 characters are kept; if it weighs 3 (odd), 10/2 - (3/2 +
                // 1) = 3 are kept.
                if (getTextLength(dest.toString()) + getTextLength(source.toString()) > length) {

                    if (showToast == true) {
                        MyUtil.showToast("超过了限定数量!");
                    }

                    // A field already at or over the limit accepts nothing more.
                    if (getTextLength(dest.toString()) >= length) {
                        return "";
                    } else if (getTextLength(dest.toString()) == 0) {
                        // With an empty field, pasting "abcdefghijkl" under length 10 keeps
                        // "abcde", half the limit in characters.
                        return source.toString().substring(0, length / 2);
                    } else if (getTextLength(dest.toString()) % 2 == 0) {
                        return source.toString().substring(0, length / 2 - getTextLength(dest.toString()) / 2);
                    } else {
                        return source.toString().substring(0, length / 2 - (getTextLength(dest.toString()) / 2 + 1));
                    }
                }
                return null;
            }
        };
        setFilters(new InputFilter[]{inputFilter, inputFilter1});
    }

    /**
     * 计算文字长度，单字节以外的字符按2计
     */
    public static int getTextLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Any UTF-16 unit above 0xFF counts as 2, so "ab中" weighs 1+1+2 = 4, and a character
            // stored as a surrogate pair weighs 4.
            if (text.charAt(i) > 0xFF)
                length += 2;
            else
                length++;
        }
        return length;
    }
}
