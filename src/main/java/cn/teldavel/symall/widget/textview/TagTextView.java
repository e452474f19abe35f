/*
 * setContentAndTag builds one SpannableStringBuilder. Each non-empty tag is appended, covered by a
 * TagSpan and followed by a space, and the content comes last. TagSpan is a ReplacementSpan, so
 * the layout does not draw the tag's characters itself. getSize reserves the width, and draw
 * paints a rounded frame with the tag text at 80% size inside it. setProductIdCard is the
 * single-tag case, and with an empty id card it shows the name alone.
 */
package cn.teldavel.symall.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import java.util.Collections;
import java.util.List;

/**
 * TextView that puts small red-framed tags in front of its text.
 */
public class TagTextView extends AppCompatTextView {

    private static final int TAG_COLOR = Color.parseColor("#E4393C");

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                // start marks where this tag begins, so the span covers exactly its characters and
                // not the space appended after it.
                int start = builder.length();
                builder.append(tag);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends, such as the space and the next
                // tag, outside this span.
                builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
        }
        builder.append(content == null ? "" : content);
        setText(builder);
    }

    /**
     * The product's id card (e.g. its origin label), when set, is shown as a tag before the name.
     */
    public void setProductIdCard(String name, String productIdCard) {
        setContentAndTag(name, TextUtils.isEmpty(productIdCard) ? null : Collections.singletonList(productIdCard));
    }

    private class TagSpan extends ReplacementSpan {

        /**
         * This is the inner space on each side of the tag, and it is also the frame's corner
         * radius: 3dp, for example 6px at density 2.
         */
        private final float padding = 3 * getResources().getDisplayMetrics().density;

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is the text's full-size width scaled to 80%, plus padding on both sides.
            // For example, 50px of text at density 2 gives 40 + 12 = 52. fm is left untouched, so
            // the line height comes from the surrounding text.
            return (int) (paint.measureText(text, start, end) * 0.8f + padding * 2);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float textSize = paint.getTextSize();
            // The paint is shared with the rest of the line. This method changes its size, colour
            // and style, then puts the size and colour back; the style is left at FILL.
            int color = paint.getColor();
            paint.setTextSize(textSize * 0.8f);
            float width = paint.measureText(text, start, end) + padding * 2;
            paint.setColor(TAG_COLOR);
            paint.setStyle(Paint.Style.STROKE);
            // The frame is inset by 1px on every side, so its stroke stays within the span's box
            // and the line's top and bottom.
            canvas.drawRoundRect(new RectF(x + 1, top + 1, x + width - 1, bottom - 1), padding, padding, paint);
            paint.setStyle(Paint.Style.FILL);
            // The baseline is raised by a tenth of the original text size to lift the smaller text
            // towards the frame's middle.
            canvas.drawText(text, start, end, x + padding, y - textSize * 0.1f, paint);
            paint.setTextSize(textSize);
            paint.setColor(color);
        }
    }
}
