/*
 * Displays a countdown as hour, minute and second boxes, or as day, hour and minute boxes, styled
 * from XML attributes with defaults from resources. startCountTimer stores the remaining
 * milliseconds and starts a chain of ticks. Each tick subtracts one second and posts a message to
 * a handler that holds the view only through a weak reference. That handler renders the parsed
 * time and schedules the next tick, or ends the count and notifies the listener. Detaching from
 * the window pauses the chain and reattaching resumes it, with the time spent detached deducted.
 */
package cn.teldavel.symall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 倒计时工具条View
 */
public class CountTimerView extends LinearLayout {
    private LinearLayout llHour;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private LinearLayout llDay;
    private TextView tvDay;
    private TextView tvDayHour;
    private TextView tvDayMinute;
    private TextView tvSymbolHour;
    private TextView tvSymbolMinute;

    /**
     * Styling state read in init and applied to every digit box by setViewParam, so changing one
     * of these only shows after setViewParam runs again.
     */
    private int dividerColor;
    private int padding;
    private int paddingPlus;
    private int background;
    private float fontSize;
    private int fontColor;
    private int width;
    private int height;
    private float radius;
    private boolean isShowDay;

    /**
     * Created lazily on the first startCountTimer; every later start, stop and pause goes through
     * this same instance.
     */
    private CountTimeHandler handler;
    /**
     * Milliseconds still to count; each tick lowers it by 1000 and reattaching lowers it by the
     * detached time, so it can drop below zero before the finishing tick.
     */
    private long endTime; //剩余时间
    /**
     * True while a chain of ticks is meant to be running; onDetachedFromWindow only pauses when
     * this is set.
     */
    private boolean isCounting;
    private boolean pausedOnDetach;
    /**
     * elapsedRealtime at the moment of pausing, used by onAttachedToWindow to charge the detached
     * interval against endTime.
     */
    private long detachedAt;

    private CountTimerListener countTimerListener;

    public CountTimerView(Context context) {
        this(context, null);
    }

    public CountTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Defaults come from dimension and color resources, with a 2dp padding fallback. Each value in
     * the styleable array replaces its default only when the attribute is present in attrs.
     */
    private void init(Context context, AttributeSet attrs) {
        //设置默认值
        int defaultWidth = context.getResources().getDimensionPixelSize(R.dimen.space_size_18);
        int defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.space_size_16);
        float defaultFontSize = context.getResources().getDimension(R.dimen.font_size_10);
        int defaultFontColor = ContextCompat.getColor(context, R.color.white);
        dividerColor = Color.parseColor("#464553");
        int defaultBackground = Color.parseColor("#464553");
        int defaultRadius = context.getResources().getDimensionPixelSize(R.dimen.space_size_2);

        View view = LayoutInflater.from(context).inflate(R.layout.view_count_timer, this);
        llHour = view.findViewById(R.id.ll_hour);
        tvHour = view.findViewById(R.id.tv_hour);
        tvMinute = view.findViewById(R.id.tv_minute);
        tvSecond = view.findViewById(R.id.tv_second);
        tvSymbolHour = view.findViewById(R.id.tv_symbol_hour);
        tvSymbolMinute = view.findViewById(R.id.tv_symbol_minute);

        llDay = view.findViewById(R.id.ll_day);
        tvDay = view.findViewById(R.id.tv_day);
        tvDayHour = view.findViewById(R.id.tv_day_hour);
        tvDayMinute = view.findViewById(R.id.tv_day_minute);

        // Attributes are read by fixed index into the CountTimerView styleable; reordering that
        // styleable would change which value each index returns.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountTimerView);
        width = array.getDimensionPixelSize(6, defaultWidth);
        height = array.getDimensionPixelSize(3, defaultHeight);
        fontSize = array.getDimension(2, defaultFontSize);
        fontColor = array.getColor(1, defaultFontColor);
        background = array.getColor(0, defaultBackground);
        radius = array.getDimensionPixelSize(5, defaultRadius);
        padding = array.getDimensionPixelSize(4, DeviceUtil.dp2px(context, 2));
        // The TypedArray must be recycled after reading, and every value has already been copied
        // into fields by this point.
        array.recycle();
        // Runs after inflation, so every box looked up above exists before it is styled.
        setViewParam();
    }

    /**
     * 设置滚动视图的属性
     */
    private void setViewParam() {
        setTimeView(tvHour);
        setTimeView(tvMinute);
        setTimeView(tvSecond);

        setTimeView(tvDay);
        setTimeView(tvDayHour);
        setTimeView(tvDayMinute);

        tvSymbolHour.setTextColor(dividerColor);
        tvSymbolMinute.setTextColor(dividerColor);
    }

    /**
     * Each box gets a new rounded GradientDrawable, so boxes never share one background instance.
     */
    private void setTimeView(final TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setTextColor(fontColor);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(background);
        drawable.setCornerRadius(radius);
        textView.setBackgroundDrawable(drawable);
    }

    /**
     * 设置滚动条背景的资源ID
     * @param context
     * @param background
     */
    public void setBackground(final Context context, final int background) {
        // Takes a color resource ID, not a color value, and restyles all boxes immediately.
        this.background = context.getResources().getColor(background);
        setViewParam();
    }

    /**
     * 设置分割符(":")的颜色
     * @param context
     * @param dividerColor
     */
    public void setDividerColor(Context context, int dividerColor) {
        // Takes a color resource ID and only stores the resolved color; the separators pick it up
        // the next time setViewParam runs.
        this.dividerColor = context.getResources().getColor(dividerColor);
    }

    /**
     * 启动倒计时，endTime：剩余时间（精确到毫秒）
     * @param endTime
     */
    public void startCountTimer(long endTime) {
        this.endTime = endTime;
        if (handler == null) {
            handler = new CountTimeHandler(this);
        }
        // Clears any tick or message left by an earlier start, so calling this twice does not run
        // two chains at the same speed.
        handler.removeCallbacksAndMessages(null);
        isCounting = endTime > 0;
        pausedOnDetach = false;
        // For zero or negative input only the hour-mode boxes are set to 00; no tick is scheduled
        // and the listener is not called.
        if (endTime <= 0) {
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        } else {
            // Schedules the first tick; after that, each tick is scheduled by handleMessage
            // through continuePostDelayed.
            handler.postAtTime(runnable_time, 1000);
        }
    }

    /**
     * 结束倒计时
     */
    public void finishCountTimer(boolean status) {
        isCounting = false;
        if (handler != null) {
            handler.removeCallbacks(runnable_time);
        }
        if (countTimerListener != null) {
            countTimerListener.finishCount(status);
        }
    }

    /**
     * 移除倒计时通知
     */
    public void removeCountTimer() {
        isCounting = false;
        if (handler != null) {
            handler.removeCallbacks(runnable_time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses only an active count, so a finished or never-started timer is not resumed on
        // reattach.
        if (handler != null && isCounting) {
            handler.removeCallbacksAndMessages(null);
            pausedOnDetach = true;
            detachedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedOnDetach) {
            pausedOnDetach = false;
            if (isCounting && handler != null) {
                // The time spent detached still counts down.
                endTime -= SystemClock.elapsedRealtime() - detachedAt;
                // Example: 10000 ms left, detached for 4000 ms, gives 6000 ms, and the next tick
                // fires one second later.
                handler.removeCallbacks(runnable_time);
                continuePostDelayed();
            }
        }
    }

    /**
     * One tick. It runs on the handler's thread and posts the result as a message, so the views
     * are updated only inside handleMessage.
     */
    Runnable runnable_time = new Runnable() {
        @Override
        public void run() {
            endTime -= 1000;
            Message message = handler.obtainMessage();
            // Example: 3500 ms becomes 2500 ms, giving a what=1 update; once the value is zero or
            // below, what=0 ends the count.
            if (endTime > 0) {
                message.obj = DateUtil.parseTime(endTime);
                message.what = 1;
            } else {
                message.what = 0;
            }
            handler.sendMessage(message);
        }
    };

    /**
     * 继续发送Delayed
     */
    private void continuePostDelayed() {
        handler.postDelayed(runnable_time, 1000);
    }

    /**
     * 修改滚动条的数值
     * @param list
     */
    public void setTimeViewText(List<String> list) {
        // Expects hour, minute and second at indices 0 to 2 and an optional day count at index 3.
        // A missing or empty day counts as zero, and a day that is not numeric throws
        // NumberFormatException.
        String hour = list.get(0);
        String minute = list.get(1);
        String second = list.get(2);
        String day = "0";
        if (list.size() > 3) {
            day = list.get(3);
        }
        int m_day = 0;
        if (!TextUtils.isEmpty(day)) {
            m_day = Integer.parseInt(day);
        }
        // With isShowDay false (its default), days are folded into the hour box. Example: day "2",
        // hour "05" shows 53 hours.
        if (!isShowDay || m_day <= 0) { //显示小时（还没到一天）
            llDay.setVisibility(View.GONE);
            llHour.setVisibility(View.VISIBLE);
            if (m_day == 0) {
                tvHour.setText(hour);
            } else {
                int h = Integer.parseInt(hour);
                int hourNum = 24 * m_day + h;
                tvHour.setText(String.valueOf(hourNum));
            }

            tvMinute.setText(minute);
            tvSecond.setText(second);
        } else { //显示天
            llDay.setVisibility(View.VISIBLE);
            llHour.setVisibility(View.GONE);
            // Example: day "3" becomes "03", and day "12" is shown unchanged.
            if (m_day < 10) { //加00
                day = "0" + day;
            }
            tvDay.setText(day);
            tvDayHour.setText(hour);
            tvDayMinute.setText(minute);
        }

    }

    public void setShowDay(boolean isShowDay) {
        this.isShowDay = isShowDay;
    }

    public void setCountTimerListener(CountTimerListener countTimerListener) {
        this.countTimerListener = countTimerListener;
    }

    /**
     * Static, so it holds no implicit reference to the view; the weak reference lets a pending
     * message outlive a collected view, which then simply ends the chain.
     */
    private static class CountTimeHandler extends Handler {

        private WeakReference<CountTimerView> countTimerViewWeakReference;

        private CountTimeHandler(CountTimerView countTimerView) {
            countTimerViewWeakReference = new WeakReference<>(countTimerView);
        }


        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                List<String> list = (List<String>)msg.obj;
                if (countTimerViewWeakReference.get() != null) {
                    countTimerViewWeakReference.get().setTimeViewText(list);
                    // The next tick is scheduled only after the text update, so a collected view
                    // stops the chain here.
                    countTimerViewWeakReference.get().continuePostDelayed();
                }
            } else if (msg.what == 0) {
                if (countTimerViewWeakReference.get() != null) {
                    countTimerViewWeakReference.get().finishCountTimer(true);
                }
            }
        }
    }

    /**
     * Callback for the end of a count; status is true when the countdown reached zero on its own.
     */
    public interface CountTimerListener {
        void finishCount(boolean status);
    }
}
