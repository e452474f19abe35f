/*
 * A FrameLayout that inflates a fixed layout holding a left and a right text view, and offers
 * setters and getters for their text and colours. Text setters hide a view when given empty text.
 * Getters read straight from the views and return null for empty text.
 */
package cn.teldavel.symall.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;

public class SingleLayout extends FrameLayout{

    private String leftText;
    private TextView tvLeft;

    private String rightText;
    private TextView tvRight;

    public SingleLayout(Context context) {
        this(context, null);
    }

    private Context context;

    public SingleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so both views are inflated and looked up before any public
     * method runs.
     */
    public SingleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated children to this widget, so rootView is this
        // widget itself.
        View rootView = inflater.inflate(R.layout.single_layout, this);
        tvLeft = (TextView) rootView.findViewById(R.id.tv_left);
        tvRight = (TextView) rootView.findViewById(R.id.tv_right);
    }

    /**
     * Both arguments are colour strings for Color.parseColor, such as "#FF2741". Null or empty
     * leaves that colour unchanged.
     */
    public void setLabelAttrs(String labelText, String backgroundString) {
        if (!TextUtils.isEmpty(labelText)) {
            tvRight.setTextColor(Color.parseColor(labelText));
        }
        if (!TextUtils.isEmpty(backgroundString)) {
            tvRight.setBackgroundColor(Color.parseColor(backgroundString));
        }
    }


    /**
     * Reads the view's current text, so text from either setLeftText overload comes back as a
     * plain String. Empty text gives null.
     */
    public String getLeftText() {
        if (!TextUtils.isEmpty(tvLeft.getText())) {
            this.leftText = tvLeft.getText().toString();
        } else {
            this.leftText = null;
        }
        return leftText;
    }

    public void setLeftText(String leftText) {
        tvLeft.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        tvLeft.setText(leftText);
    }

    /**
     * color is a colour resource id resolved through the stored context, not a packed ARGB value.
     */
    public void setLeftTextColor(int color) {
        tvLeft.setTextColor(ContextCompat.getColor(context,color));
    }

    public void setLeftTextColor(String color){
        tvLeft.setTextColor(Color.parseColor(color));
    }

    /**
     * Only the first prefix.length() characters get the red span. For example, prefix "¥" and text
     * "12" show "¥12" with "¥" red. prefix must be non-null.
     */
    public void setLeftText(String leftText,String prefix) {
        tvLeft.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        String content = prefix+leftText;
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));
        spannableString.setSpan(colorSpan,0,prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLeft.setText(spannableString);
    }


    public String getRightText() {
        if (!TextUtils.isEmpty(tvRight.getText())) {
            this.rightText = tvRight.getText().toString();
        } else {
            this.rightText = null;
        }
        return rightText;
    }

    /**
     * Null or "" sets the view to GONE, as in setLeftText.
     */
    public void setRightText(String rightText) {
        tvRight.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        tvRight.setText(rightText);
    }
}
