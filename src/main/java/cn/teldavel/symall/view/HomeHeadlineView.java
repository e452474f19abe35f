/*
 * A vertical ticker that keeps two adapter-built child views, each one row tall, and every 4
 * seconds slides both up by one row to show the next adapter item. setAdapter builds the pair and
 * start posts a self-reposting runnable. After each slide, showCurrentView fills the top view with
 * the next item and moves it to the bottom, cycling through the items with mPosition. stop removes
 * the runnable, and detaching from the window calls it.
 */
package cn.teldavel.symall.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.shopping.adapter.HomeHeadlineAdapter;

/**
 * 首页头条View
 */
public class HomeHeadlineView extends LinearLayout {

    /**
     * getDimension returns pixels already scaled for the display.
     */
    private float TEXT_SIZE = getResources().getDimension(R.dimen.font_size_12);
    private float mHeight = 0;
    private HomeHeadlineAdapter mAdapter;
    /**
     * Milliseconds between slides and milliseconds each slide takes.
     */
    private final int mGap = 4000;
    private final int mAnimDuration = 1000;
    private Paint mPaint;

    private boolean isStarted;
    /**
     * Index of the item shown in the bottom child; the next item is taken modulo the adapter count
     * so the ticker wraps around.
     */
    private int mPosition;
    private AnimRunnable mRunnable = new AnimRunnable();
    private View mFirstView;
    private View mSecondView;

    public HomeHeadlineView(Context context) {
        this(context, null);
    }

    public HomeHeadlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeadlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.headline);

        // Default row height is 36 dp in pixels, used when the layout asks for wrap_content.
        mHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Wrap_content is replaced by one row of 36 dp, otherwise the current height becomes the
        // row height; both children get that height so only one fits in view at a time.
        if (LayoutParams.WRAP_CONTENT == getLayoutParams().height) {
            getLayoutParams().height = (int) mHeight;
        } else {
            mHeight = getHeight();
        }
        if (mFirstView != null) {
            mFirstView.getLayoutParams().height = (int) mHeight;
        }
        if (mSecondView != null) {
            mSecondView.getLayoutParams().height = (int) mHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE,
                getResources().getDisplayMetrics()));
        mPaint.setStyle(Paint.Style.STROKE);
        // Draws the loading placeholder text at two thirds of the view height.
        canvas.drawText("加载中...", TEXT_SIZE, getHeight() * 2 / 3, mPaint);
    }

    public void setAdapter(HomeHeadlineAdapter adapter) {
        this.mAdapter = adapter;
        // Stopping first keeps a pending slide from running while the children are being replaced.
        stop();
        setupAdapter();
    }

    private void setupAdapter() {
        removeAllViews();
        // With one item both children show item 0, so a slide shows the same content; otherwise
        // they show items 0 and 1.
        if (mAdapter.getCount() == 1) {
            mFirstView = mAdapter.getView(this);
            mSecondView = mAdapter.getView(this);
            mAdapter.setItem(mFirstView, mAdapter.getItem(0));
            mAdapter.setItem(mSecondView, mAdapter.getItem(0));
            addView(mFirstView);
            addView(mSecondView);
            mPosition = 1;
            isStarted = false;
        } else {
            mFirstView = mAdapter.getView(this);
            mSecondView = mAdapter.getView(this);
            mAdapter.setItem(mFirstView, mAdapter.getItem(0));
            mAdapter.setItem(mSecondView, mAdapter.getItem(1));
            addView(mFirstView);
            addView(mSecondView);
            mPosition = 1;
            isStarted = false;
        }
    }

    public void start() {
        // Does nothing if already running or the adapter is empty; setAdapter must be called first
        // or mAdapter is null.
        if (isStarted || mAdapter.getCount() < 1) {
            return;
        }
        isStarted = true;
        postDelayed(mRunnable, mGap);
    }

    public void stop() {
        removeCallbacks(mRunnable);
        isStarted = false;
    }

    private void performSwitch() {
        // Both children move up by one row together, so the top one leaves as the bottom one comes
        // into view.
        final ObjectAnimator upIn
                = ObjectAnimator.ofFloat(mFirstView, "translationY",
                mFirstView.getTranslationY() - mHeight);
        final ObjectAnimator downIn
                = ObjectAnimator.ofFloat(mSecondView, "translationY",
                mSecondView.getTranslationY() - mHeight);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(upIn, downIn);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showCurrentView();
            }
        });
        animatorSet.setDuration(mAnimDuration);
        animatorSet.start();
    }

    private class AnimRunnable implements Runnable {

        public void run() {
            performSwitch();
            // Reposting itself keeps the cycle going until stop removes it.
            HomeHeadlineView.this.postDelayed(this, mGap);
        }
    }

    /**
     * Resets both offsets, then loads the next item into the child that just left and moves it to
     * the bottom. Example with 3 items: the first switch raises mPosition to 2 and loads item 2;
     * the next raises it to 3 and loads item 3 % 3 = 0.
     */
    private void showCurrentView() {
        mFirstView.setTranslationY(0);
        mSecondView.setTranslationY(0);
        View view = getChildAt(0);
        mPosition++;
        mAdapter.setItem(view, mAdapter.getItem(mPosition % mAdapter.getCount()));
        removeView(view);
        addView(view, 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
