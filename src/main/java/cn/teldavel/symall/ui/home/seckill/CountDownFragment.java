/*
 * Shows a seckill countdown bar built from the SecKillResponse passed in its arguments, and tells
 * the host activity when the countdown reaches zero. getInstance stores the response in the
 * arguments, and onCreateView binds the text views. onActivityCreated then fills the labels,
 * converts the remaining seconds to milliseconds and starts a runnable that re-posts itself every
 * second until the time runs out. The host must implement OnCountListener, because onAttach casts
 * it.
 */
package cn.teldavel.symall.ui.home.seckill;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.response.home.SecKillResponse;
import cn.teldavel.symall.utils.DateUtil;

import java.util.List;

/**
 * 类说明：倒计时控件
 */
public class CountDownFragment extends Fragment {

    /**
     * Milliseconds still left to count down; each tick subtracts 1000 before it renders anything.
     */
    private long time;
    private OnCountListener listener; // 计时器回调接口
    private TextView tv_gap,            // 秒杀时段
            tv_count_info,                                                      // 计时器描述
            tv_hour, tv_minute, tv_seconds;                                     // 计时器时，分，秒文本控件

    /**
     * 创建新实例
     *
     * @param data 秒杀数据
     * @return 新实例
     */
    public static CountDownFragment getInstance(SecKillResponse data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SecKillResponse", data);
        CountDownFragment frg_count = new CountDownFragment();
        frg_count.setArguments(bundle);
        return frg_count;
    }

    /**
     * 绑定宿主的回调接口
     *
     * @param activity 当前宿主
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement OnCountListener.
        listener = (OnCountListener) activity; // 初始化回调接口
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.countdown_bar, container, false);
        tv_gap = (TextView) view.findViewById(R.id.tv_gap);
        tv_count_info = (TextView) view.findViewById(R.id.tv_count_info);
        tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        tv_minute = (TextView) view.findViewById(R.id.tv_minute);
        tv_seconds = (TextView) view.findViewById(R.id.tv_seconds);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SecKillResponse data = (SecKillResponse) getArguments().getSerializable("SecKillResponse");
        // A show value of 2 selects the time-until-start label; any other value selects the
        // time-until-end label.
        int countInfoResId = data.getShow() == 2 ? R.string.apart_from_begin
                : R.string.apart_from_finish;
        tv_count_info.setText(countInfoResId);
        String strTime = new StringBuilder(String.valueOf(data.getBeginTime())).append("-").
                append(data.getEndTime()).append(" ").append(getString(R.string.seckill)).toString();
        tv_gap.setText(strTime);
        // Remaining seconds from the server become milliseconds, so 90 becomes 90000, which each
        // tick later hands to DateUtil.parseTime for the hour, minute and second texts.
        time = data.getRemainTime() * 1000L;
        // Clearing any pending tick first keeps a single countdown loop when the view is created
        // again.
        handler.removeCallbacks(runnable_time);
        handler.postAtTime(runnable_time, 1000);
    }

    @Override
    public void onDestroyView() {
        // Stop the countdown loop once the view is gone.
        handler.removeCallbacks(runnable_time);
        super.onDestroyView();
    }

    /**
     * Has no message handling of its own; it only queues runnable_time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    Runnable runnable_time = new Runnable() {
        @Override
        public void run() {
            // Because the decrement comes first, a remainTime of 3 renders 2 seconds, then 1. On
            // the third tick it reaches 0, sets every field to 00 and calls back.
            time -= 1000;
            if (time <= 0) {
                tv_hour.setText("00");
                tv_minute.setText("00");
                tv_seconds.setText("00");
                // Not re-posting ends the loop; the host's callback runs only after the fields are
                // zeroed.
                handler.removeCallbacks(this);
                listener.onCountFinished(); // 调用回调函数
            } else {
                List<String> hms = DateUtil.parseTime(time);
                tv_hour.setText(hms.get(0));
                tv_minute.setText(hms.get(1));
                tv_seconds.setText(hms.get(2));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 计时器回调接口
     */
    public interface OnCountListener {

        /**
         * 当计时器计时结束时，回调该方法
         */
        void onCountFinished();
    }
}
