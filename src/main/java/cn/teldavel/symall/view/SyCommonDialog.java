/*
 * Builds a dialog with no window title whose content is made in code: an optional title, the
 * message, then a row of up to two equally wide buttons, negative on the left. The Builder stores
 * texts and listeners, and create assembles the views with 16 dp padding and wires each button. A
 * button with a listener passes it the dialog and its BUTTON_NEGATIVE or BUTTON_POSITIVE code and
 * leaves any dismissing to that listener.
 */
package cn.teldavel.symall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用提示框：标题（可无）、内容和一到两个按钮。按钮的监听为空时点击只关闭对话框。
 */
public class SyCommonDialog extends Dialog {

    public SyCommonDialog(Context context) {
        super(context);
        // Window features must be requested before a content view is set; create sets it only
        // after construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private Context context;
        private String title;
        private String content;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Setters return nothing, so calls cannot be chained; each call overwrites the earlier
         * value.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * A null text leaves the button out entirely, while an empty string still makes a blank
         * button.
         */
        public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
        }

        public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
        }

        /**
         * Each call builds a new dialog and new views from the builder's current fields, so one
         * Builder can create several dialogs.
         */
        public SyCommonDialog create() {
            SyCommonDialog dialog = new SyCommonDialog(context);
            // 16 dp in pixels, truncated: density 1.5 gives 24.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // The title is skipped when null or empty, but the content view is always added, even
            // for null content.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = textView(title, 18, padding);
                tvTitle.setTextColor(Color.BLACK);
                root.addView(tvTitle);
            }
            root.addView(textView(content, 15, padding));
            LinearLayout buttons = new LinearLayout(context);
            if (negativeText != null) {
                // Width 0, height -2 (WRAP_CONTENT) and weight 1 split the row equally between the
                // buttons shown; a lone button fills the row.
                buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, padding),
                        new LinearLayout.LayoutParams(0, -2, 1));
            }
            if (positiveText != null) {
                TextView positive = button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, padding);
                positive.setTextColor(Color.parseColor("#E4393C"));
                buttons.addView(positive, new LinearLayout.LayoutParams(0, -2, 1));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * The size is in sp, the default unit of setTextSize; every text is centred and padded
         * equally on all sides.
         */
        private TextView textView(String text, int size, int padding) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(size);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding);
            return textView;
        }

        /**
         * The parameters are final because the anonymous click listener reads them.
         */
        private TextView button(final Dialog dialog, String text, final DialogInterface.OnClickListener listener,
                                final int which, int padding) {
            TextView button = textView(text, 16, padding);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }
    }
}
