/*
 * Draws a nine-cell lottery board: eight prize cells in a ring around a central start button, each
 * prize shown with its image and name. Cell rectangles are rebuilt on every size change, and
 * onDraw paints cells, then images, then names. A press that goes down and up inside the center
 * cell only notifies the listener. The caller then sets the winning position and calls
 * startLottery, which animates the highlight around the ring and reports the prize when it stops.
 * isDrawing marks the running animation; while it is set, touches are ignored and cached bitmaps
 * are reused.
 */
package cn.teldavel.symall.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryInfo;
import cn.teldavel.symall.ui.group_member.lottery.entity.LotteryPrize;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖View
 */
public class LotteryView extends View {
    /**
     * Paint
     */
    private Paint mPaint;
    /**
     * 描边宽度
     */
    private final float mStrokeWidth = 5;


    /**
     * Side of each square cell in pixels: a third of the shorter view side minus 10. Example: a
     * 330x330 view gives 100.
     */
    private int mRectSize;
    /**
     * Nine cells in fixed order. Indices 0 to 7 run clockwise around the ring, starting at the top
     * left, and index 8 is the center button.
     */
    private ArrayList<RectF> rectFList;

    private Context mContext;
    /**
     * 外边距
     */
    private final int mMargin = 15;

    /**
     * 方块边长的缩减量
     */
    private final int size  = 10;

    private boolean isDrawing; //是否在绘制中
    private int mRepeatCount = 5; //重复次数
    private int lotteryPosition = -1; //中奖位置 0-7
    private int selectedPosition = -1; //被选中的位置 0-7
    private int mStartPosition = 0; //开始从哪里位置开始，下一轮开奖从上一轮的位置开始
    /**
     * Set when ACTION_DOWN lands in the center cell; the press counts only if ACTION_UP also lands
     * there.
     */
    private boolean mClickStartFlag = false;

    private List<LotteryPrize> dataList; //奖品列表
    private ILotteryListener lotteryListener;
    /**
     * Bitmaps loaded for the prizes on the last draw made outside an animation, in prize order;
     * the animation frames redraw from this list.
     */
    private List<Bitmap> bitmapList; //bitmap 集合

    /**
     * Source of the prize list and the center button's point-cost text; while it is null, the
     * center shows only its gradient.
     */
    private LotteryInfo lotteryInfo;

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        // Shared by drawRectList for the white cells and the selection overlay; each call sets
        // style and color before drawing.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mStrokeWidth);

        rectFList = new ArrayList<>();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //1.初始化方块

        mRectSize = Math.min(w, h) / 3 - size;

        rectFList.clear();
        initRect();

    }


    private void initRect() {
        //第一行
        for (int i = 0; i < 3; i++) {
            // Top row, left to right. Example with a 100px cell: left edges at 0, 115 and 230.
            RectF rectF = new RectF(i * mRectSize + i * mMargin, 0, (i + 1) * mRectSize + i * mMargin, mRectSize);
            rectFList.add(rectF);
        }

        //第二行
        rectFList.add(new RectF(getWidth() - mRectSize, mRectSize + mMargin, getWidth(), mRectSize * 2 + mMargin));

        //第三行
        for (int i = 3; i > 0; i--) {
            // Bottom row built right to left so the indices continue clockwise. Example with width
            // 330 and a 100px cell: index 4 spans 230 to 330, index 5 spans 115 to 215 and index 6
            // spans 0 to 100.
            RectF rectF = new RectF(getWidth() - mRectSize * (4 - i) - mMargin * (3 - i), mRectSize * 2 + mMargin * 2, getWidth() + mRectSize * (i - 3) + mMargin * (i - 3), mRectSize * 3 + mMargin * 2);
            rectFList.add(rectF);
        }

        //第四行
        rectFList.add(new RectF(0, mRectSize + mMargin, mRectSize, mRectSize * 2 + mMargin));
        rectFList.add(new RectF(mRectSize + mMargin, mRectSize + mMargin, mRectSize * 2 + mMargin, mRectSize * 2 + mMargin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制方块
        drawRectList(canvas);

        //画图片
        drawImageList(canvas);

        //画文字
        drawTextList(canvas);
    }

    /**
     * 绘制方块
     * @param canvas
     */
    private void drawRectList(Canvas canvas) {
        for (int i = 0; i < rectFList.size(); i++) {
            RectF rectF = rectFList.get(i);
            // The center cell gets its own gradient drawing in place of the white fill and is
            // never highlighted.
            if (i == 8) {
                //绘制LotteryView
                drawLotteryView(canvas);
                continue;
            }
            //画矩形
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(rectF, 24, 24, mPaint);

            // The translucent black overlay is drawn on top of the white fill to mark the cell the
            // animation is on.
            if (selectedPosition == i) {
                //选种状态
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.parseColor("#33000000"));
                canvas.drawRoundRect(rectF, 24, 24, mPaint);
            }

        }

    }

    /**
     * Triggers a redraw; the animator calls this on every frame with a value in 0 to 7.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        invalidate();
    }

    /**
     * 绘制图片
     * @param canvas
     */
    private void drawImageList(Canvas canvas) {

        if (isDrawing) {
            //绘制过程中，不能重复调用网络请求去获取图片，直接使用缓存好的bitmapList的bitmap对象
            if (bitmapList.size() <= 0) {
                return;
            }
            for (int i = 0; i < bitmapList.size(); i++) {
                RectF rectF = rectFList.get(i);

                // Centers a bitmap of half the cell size. Example: a 100px cell gets a 50px image
                // whose left edge sits 25px left of the center.
                float left = rectF.centerX() - mRectSize / 4;
                float top = rectF.centerY() - mRectSize / 4;
                Bitmap bitmap = bitmapList.get(i);
                //缩放
                int size = mRectSize / 2;
                canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, size, size, false), left, top, null);

            }
        } else {

            if (dataList != null && dataList.size() > 0) {

                bitmapList = new ArrayList<>();

                for (int i = 0; i < dataList.size(); i++) {
                    RectF rectF = rectFList.get(i);

                    // Prize i is drawn in cell i, so the prize list must not be longer than
                    // rectFList.
                    Bitmap bitmap = ImageUtil.getBitmapFromUrl(dataList.get(i).getImage());

                    float left = rectF.centerX() - mRectSize / 4;
                    float top = rectF.centerY() - mRectSize / 4;

                    // Prizes whose image cannot be loaded show the bundled default image and keep
                    // their index in bitmapList.
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.def_image);
                    }
                    bitmapList.add(bitmap);
                    //缩放
                    int size = mRectSize / 2;
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, size, size, false), left, top, null);

                }
            }

        }

    }

    /**
     * 绘制文本
     * @param canvas
     */
    private void drawTextList(Canvas canvas) {

        if (dataList == null || dataList.size() <= 0) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            RectF rectF = rectFList.get(i);

            float centerX = rectF.centerX();
            // The name baseline sits 5dp above the bottom edge of the cell, below the centered
            // image.
            float baselineY = rectF.top + mRectSize - DeviceUtil.dp2px(mContext, 5);

            Paint mPaint = new Paint();
            mPaint.setColor(Color.parseColor("#98520E"));
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    10, mContext.getResources().getDisplayMetrics()));
            mPaint.setTextAlign(Paint.Align.CENTER);

            String s = dataList.get(i).getName();
            //奖品名称
            if (!TextUtils.isEmpty(s)) {
                canvas.drawText(s, centerX, baselineY, mPaint);
            }

        }
    }

    /**
     * 绘制中央的抽奖按钮（rectFList中位置8），包括渐变背景和文字
     * @param canvas
     */
    private void drawLotteryView(Canvas canvas) {

        RectF rectF = rectFList.get(8);

        int mStartColor = Color.parseColor("#ff6a48");
        int mEndColor = Color.parseColor("#ff2741");
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);      //创建画笔
        mPaint.setStyle(Paint.Style.FILL);  //实心矩形
        mPaint.setStrokeWidth(mStrokeWidth);

        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);

        // Vertical gradient over exactly one cell height, from the lighter to the darker red;
        // CLAMP holds the end colors outside that span.
        mPaint.setShader(new LinearGradient(
                rectF.left, rectF.top,
                rectF.left, rectF.top + mRectSize,
                new int[]{mStartColor, mEndColor},
                null,
                Shader.TileMode.CLAMP));

        canvas.drawRoundRect(rectF, 24, 24, mPaint);

        if (lotteryInfo == null) {
            return;
        }

        //文字
        Paint lotteryPaint = new Paint();
        lotteryPaint.setColor(Color.parseColor("#FFFFFF"));
        lotteryPaint.setStyle(Paint.Style.FILL);
        lotteryPaint.setTextAlign(Paint.Align.CENTER);

        String szString = null;

        // Only a point-based draw adds the cost line, such as "(-10积分)" for an expend point of 10.
        if (lotteryInfo.isPointJoin()) {
            szString = "(-" + lotteryInfo.getExpendPoint() + "积分)";
        }

        // With a cost line, the two words are raised (-8dp and +12dp from center) to leave room
        // for the 12sp cost near the bottom. Without it, they sit lower (-4dp and +16dp).
        if (!TextUtils.isEmpty(szString)) { //积分参与

            //立即
            String szTime = "立即";
            if (!TextUtils.isEmpty(szTime)) {
                lotteryPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        18, mContext.getResources().getDisplayMetrics()));
                canvas.drawText(szTime, rectF.centerX(), rectF.centerY() - DeviceUtil.dp2px(mContext, 8), lotteryPaint);
            }

            //抽奖
            String szLotteryType1 = "抽奖";
            if (!TextUtils.isEmpty(szLotteryType1)) {
                lotteryPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        18, mContext.getResources().getDisplayMetrics()));
                canvas.drawText(szLotteryType1, rectF.centerX(), rectF.centerY() + DeviceUtil.dp2px(mContext, 12), lotteryPaint);
            }

            //积分n
            if (!TextUtils.isEmpty(szString)) {
                lotteryPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        12, mContext.getResources().getDisplayMetrics()));
                canvas.drawText(szString, rectF.centerX(), rectF.top + mRectSize - DeviceUtil.dp2px(mContext, 12), lotteryPaint);
            }
        } else {

            //立即
            String szTime = "立即";
            if (!TextUtils.isEmpty(szTime)) {
                lotteryPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        18, mContext.getResources().getDisplayMetrics()));
                canvas.drawText(szTime, rectF.centerX(), rectF.centerY() - DeviceUtil.dp2px(mContext, 4), lotteryPaint);
            }

            //抽奖
            String szLotteryType1 = "抽奖";
            if (!TextUtils.isEmpty(szLotteryType1)) {
                lotteryPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        18, mContext.getResources().getDisplayMetrics()));
                canvas.drawText(szLotteryType1, rectF.centerX(), rectF.centerY() + DeviceUtil.dp2px(mContext, 16), lotteryPaint);
            }
        }



    }

    /**
     * While the animation runs, every touch falls through to the default handling, so a new draw
     * cannot begin mid-spin.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击中央开启区域，开启摇奖
        if (!isDrawing) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //表示mStartRectF被按下，View进入可抽奖状态
                mClickStartFlag = rectFList.get(8).contains(event.getX(), event.getY());
                // Returning true on any ACTION_DOWN keeps the gesture, so the ACTION_UP is
                // delivered here as well.
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                //若松开按键时，View处于可抽奖状态且点击区域仍在mStartRectF中，则开始抽奖

                if (mClickStartFlag) {
                    if (rectFList.get(8).contains(event.getX(), event.getY())) {
                        //开始抽奖
                        if (lotteryListener != null) {
                            // Only asks the listener to start; the view's own startLottery() runs
                            // when the caller invokes it, normally after setLotteryPosition.
                            lotteryListener.startLottery();
                        }
                    }

                    mClickStartFlag = false;
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Requires lotteryPosition to be set to a valid prize index first, since both the end value
     * and the reported prize use it.
     */
    public void startLottery() {
        // Animates through 5 full laps plus the winning index. Example: starting at 0 with winner
        // 3 runs 0 to 43, and 43 % 8 = 3 leaves the winner highlighted.
        ValueAnimator animator = ValueAnimator.ofInt(mStartPosition, mRepeatCount * 8 + lotteryPosition)
                .setDuration(5000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                isDrawing = true;
                int currentValue = (int) valueAnimator.getAnimatedValue();
                setSelectedPosition(currentValue % 8);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isDrawing = false;
                // The next draw begins from this cell, so the highlight does not jump back to the
                // top left.
                mStartPosition = lotteryPosition;
                if (lotteryListener != null) {
                    //开奖
                    LotteryPrize prize = dataList.get(lotteryPosition);
                    lotteryListener.lotteryFinish(prize);
                }
            }
        });
        animator.start();
    }

    /**
     * A null info is stored but leaves the prize list and the display untouched until the next
     * redraw.
     */
    public void setLotteryInfo(LotteryInfo lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
        if (lotteryInfo == null) {
            return;
        }
        setDataList(lotteryInfo);
        invalidate();
    }

    /**
     * 设置中奖位置
     * @param lotteryPosition
     */
    public void setLotteryPosition(int lotteryPosition) {
        this.lotteryPosition = lotteryPosition;
    }

    /**
     * Keeps the list reference from the info, so image and name drawing follow that same list.
     */
    private void setDataList(LotteryInfo lotteryInfo) {
        dataList = lotteryInfo.getPrizes();
    }

    public void setLotteryListener(ILotteryListener lotteryListener) {
        this.lotteryListener = lotteryListener;
    }

    /**
     * startLottery reports a valid press on the center button, and lotteryFinish delivers the
     * winning prize when the animation ends.
     */
    public interface ILotteryListener {
        void lotteryFinish(LotteryPrize lotteryData);
        void startLottery();
    }
}
