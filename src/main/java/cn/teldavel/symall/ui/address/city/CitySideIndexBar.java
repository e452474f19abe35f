/*
 * Draws a vertical strip of index labels loaded from DBManager, one equal-height slot per label,
 * centred vertically in the view. Touch down or move maps the y coordinate to a slot, then
 * highlights it, shows it in the overlay TextView and reports it to the listener. Release clears
 * the gesture slot and hides the overlay one second later. resetCharacter lets other code
 * highlight the label that matches an item without firing the listener.
 */
package cn.teldavel.symall.ui.address.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.city.db.DBManager;

import java.util.ArrayList;
import java.util.List;

public class CitySideIndexBar extends View {

    /**
     * Labels are drawn top to bottom, and a touch slot number is an index into this list.
     */
    private List<String> mIndexItems;
    private Paint mPaint;
    private Paint mTouchedPaint;
    private int mWidth;
    private float mItemHeight;  // 每一个item的高
    private float mTopMargin;
    /**
     * mCurrentIndex is the slot under the finger during a gesture, or -1. mTouchIndex is the
     * highlighted slot; it survives release and can also be set by resetCharacter.
     */
    private int mCurrentIndex = -1;
    private int mTouchIndex = -1;
    private static final String[] DEFAULT_INDEX_ITEMS =
            {"★", "定位", "历史", "热门"
                    , "A", "B", "C", "D", "E"
                    , "F", "G", "H", "I", "J", "K"
                    , "L", "M", "N", "O", "P"
                    , "Q", "R", "S", "T", "U"
                    , "V", "W", "X", "Y", "Z"};
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;


    /**
     * 绘制右侧IndexBar
     *
     * @param context context
     */
    public CitySideIndexBar(Context context) {
        this(context, null);
    }

    public CitySideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CitySideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The two paints differ only in colour, black for normal and red for highlighted. They share
     * one text size, so widths measured with mPaint also hold for red labels.
     */
    private void init(Context context, AttributeSet attrs) {
        mIndexItems = new ArrayList<>();
        mIndexItems = new DBManager(context).getFirstInitial();
        // 初始化画笔
        int size = context.getResources().getDimensionPixelSize(R.dimen.font_size_14);
        int black = context.getResources().getColor(R.color.base_font_black);
        int red = context.getResources().getColor(R.color.base_font_red);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(size);
        mPaint.setColor(black);
        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setTextSize(size);
        mTouchedPaint.setColor(red);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制
        for (int i = 0; i < mIndexItems.size(); i++) {
            String indexStr = mIndexItems.get(i);
            // 计算绘制的x,y坐标
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();

            // x centres the label horizontally. y centres the glyph box in slot i: slot centre,
            // plus half the font height, minus the descent, plus the slot offset and top margin.
            // For example, mItemHeight 40, top -30 and bottom 8 give 20 + 19 - 8 = 31 for slot 0.
            // The touched slot is red, and so is the active gesture slot.
            if (mTouchIndex == i) {
                canvas.drawText(indexStr, (mWidth - mPaint.measureText(indexStr)) / 2,
                        mItemHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + mItemHeight * i + mTopMargin,
                        mTouchedPaint);
            } else {
                canvas.drawText(indexStr, (mWidth - mPaint.measureText(indexStr)) / 2,
                        mItemHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + mItemHeight * i + mTopMargin,
                        i == mCurrentIndex ? mTouchedPaint : mPaint);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Slot height is max(h, oldh) divided by the label count using integer division, and the
        // leftover space is split as the top margin. For example, h = 610 with 30 labels gives
        // mItemHeight 20 and mTopMargin (610 - 600) / 2 = 5.
        mWidth = getWidth();
        int max = Math.max(h, oldh);
        mItemHeight = max / mIndexItems.size();
        mTopMargin = (max - mItemHeight * mIndexItems.size()) / 2;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // performClick runs for every touch event, not only taps, and its result is ignored.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();

                // The slot is y / mItemHeight truncated, then clamped to 0..length-1, so touches
                // beyond either end select the first or last label. For example, mItemHeight 20
                // and y = 65 give slot 3.
                int moveToIndex = (int) (y / mItemHeight);
                int length = mIndexItems.size();
                if (moveToIndex < 0) {
                    moveToIndex = 0;
                } else if (moveToIndex >= length) {
                    moveToIndex = length - 1;
                }
                // Only a change of slot is reported, so moving within one slot fires once. Without
                // a listener nothing is highlighted, shown or reported.
                if (mOnIndexChangedListener != null && moveToIndex >= 0 &&
                        moveToIndex < length && moveToIndex != mCurrentIndex) {
                    mCurrentIndex = moveToIndex;
                    // 更新TextView显示当前索引
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(View.VISIBLE);
                        mOverlayTextView.setText(mIndexItems.get(moveToIndex));
                    }

                    mTouchIndex = moveToIndex;
                    mOnIndexChangedListener.onIndexChanged(mIndexItems.get(moveToIndex));
                    this.invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting mCurrentIndex lets the next gesture report the same slot again, while
                // mTouchIndex keeps the last label highlighted.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(() -> mOverlayTextView.setVisibility(View.GONE), 1000);
                }
                this.invalidate();
                break;

        }
        return true;
    }

    /**
     * 设置用于显示当前索引的TextView
     *
     * @param textView textView
     */
    public void setOverlayTextView(TextView textView) {
        this.mOverlayTextView = textView;
    }

    /**
     * 设置监听事件
     *
     * @param listener listener
     */
    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
    }

    /**
     * Highlights the label whose first character matches itemCharacter's, and never calls the
     * listener. It does nothing without a listener. With no match, mTouchIndex becomes -1 without
     * a redraw, so the old highlight stays until the next draw.
     */
    public void resetCharacter(String itemCharacter) {
        if (mOnIndexChangedListener != null) {

            mTouchIndex = getSectionIndex(itemCharacter);
            if (mTouchIndex >= 0) {
                this.invalidate();
            }
        }
    }

    /**
     * Linear search comparing first characters; it returns -1 when no label matches. An empty
     * itemCharacter throws from substring.
     */
    private int getSectionIndex(String itemCharacter) {
        int section;
        for (section = 0; section < mIndexItems.size(); section++) {
            if (itemCharacter.substring(0, 1).equals(mIndexItems.get(section).substring(0, 1))) {
                break;
            }
        }
        if (section >= mIndexItems.size()) {
            section = -1;
        }
        return section;
    }

    /**
     * Receives the label text rather than its position; CityChooseActivity maps the text back to a
     * list row.
     */
    public interface OnIndexTouchedChangedListener {
        /**
         * 当前触摸的索引改变
         *
         * @param index 索引内容
         */
        void onIndexChanged(String index);
    }
}
