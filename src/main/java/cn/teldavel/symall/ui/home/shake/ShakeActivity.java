/*
 * Runs a shake-to-draw screen: an accelerometer listener, active between onResume and onPause,
 * turns a fast enough shake into a vibration, a shake animation and a lucky-draw request. The list
 * request fills the remaining-chance text, copies the award id into the draw request and starts a
 * scrolling list of members. runnable_time drives that scroll by sending ACTION_FLOW to the
 * handler every 100 ms. SYApplication.memberId decides whether the requests carry a memberId and
 * whether shaking is allowed at all, and isDrawing, shared by the sensor listener, the draw
 * callbacks and the result dialog, lets only one draw run at a time.
 */
package cn.teldavel.symall.ui.home.shake;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.home.ShakeInfoResponse;
import cn.teldavel.symall.response.home.ShakeMemberResponse;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 类说明：摇一摇界面
 */
public class ShakeActivity extends SYActivity {

    private static final String TAG = ShakeActivity.class.getSimpleName();

    /**
     * Message codes for handler: ACTION_BLINK restarts the idle light animation, and ACTION_FLOW
     * moves the list one step.
     */
    private static final int ACTION_BLINK = 200; // 顶灯闪烁
    private static final int ACTION_FLOW = 300;  // 文本滚动

    private TextView tv_info, tv_list;    // 界面描述
    private ScrollView sc_container;      // list容器
    private ImageView iv_shake;           // 动画容器

    private Dialog dl_load;
    private AnimationDrawable animationDrawable;
    private SensorManager sensorManager;     // 传感器
    private Vibrator vibrator;               // 振动器
    private RequestQueue reqQueue;
    private SYRequest req_list, req_draw;

    /**
     * Blocks further shakes while a draw is in flight. It is cleared only by a draw error or by
     * closing the result dialog.
     */
    private boolean isDrawing = false;
    /**
     * Measured height of tv_list after its text is laid out; the scroll wraps once the text has
     * moved past it.
     */
    private int listHeight;

    private Handler handler = new Handler() {
        // Top padding of tv_list, kept across ACTION_FLOW messages; it starts at 20 and drops 3
        // pixels per message, about 30 pixels a second at one message per 100 ms.
        int paddingTop = 20;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ACTION_BLINK:
                    startAnim(R.anim.shake_bg);
                    break;
                case ACTION_FLOW:
                    paddingTop -= 3;
                    tv_list.setPadding(0, paddingTop, 0, 0);
                    // Wraps the scroll: with listHeight 400, paddingTop runs 20, 17, and so on
                    // down to -421, which exceeds 420. It then jumps to the container height minus
                    // 20 so the text re-enters from the bottom.
                    if (-paddingTop > (listHeight + 20)) {
                        paddingTop = sc_container.getHeight() - 20;
                    }
                    break;
            }
        }
    };

    private Runnable runnable_time = new Runnable() {
        @Override
        public void run() {
            // Re-posting itself first keeps the 100 ms loop going until onDestroy or bindList
            // removes it.
            handler.postDelayed(this, 100);
            handler.sendEmptyMessage(ACTION_FLOW);
        }
    };

    private SensorEventListener sensorEventListener = new SensorEventListener() {

        // Minimum milliseconds between the samples that are compared.
        private static final int UPTATE_INTERVAL_TIME = 70; // 传感器监测时间间隔
        private static final int SPEED_SHRESHOLD = 2500;    // 速度阀值，当摇晃速度达到这值后产生作用
        private long lastUpdateTime;                        // 上次摇动时间
        private float lastX = 0f,                           // 第一次监测X坐标
                lastY = 0f,                                 // 第一次监测Y坐标
                lastZ = -10f;                               // 第一次监测Z坐标

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (isDrawing || SYApplication.memberId <= 0) { // 已经在抽奖或未登陆
                return;
            }
            long currentUpdateTime = System.currentTimeMillis();
            long timeInterval = currentUpdateTime - lastUpdateTime;
            if (timeInterval < UPTATE_INTERVAL_TIME) {
                return;
            }
            // The previous sample is updated only after the interval check, so each delta spans at
            // least 70 ms. lastUpdateTime starts at 0, so the very first sample gets a huge
            // interval and a near-zero speed.
            lastUpdateTime = currentUpdateTime;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;
            lastX = x;
            lastY = y;
            lastZ = z;
            // Speed is the length of the change vector per millisecond, scaled by 10000; a change
            // of 20 over 80 ms gives 20 / 80 * 10000 = 2500, just enough to trigger.
            double speed = Math.sqrt((deltaX * deltaX +
                    deltaY * deltaY + deltaZ * deltaZ))
                    / timeInterval * 10000;
            if (speed >= SPEED_SHRESHOLD) {
                vibrator.vibrate(200);
                startAnim(R.anim.shake_action);
                // The draw sends the memberId and awardId already placed on req_draw by onResume
                // and by the list response.
                reqQueue.add(req_draw);
                dl_load.show();
                isDrawing = true;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    protected void initData() {
        setContentView(R.layout.shake);

        dl_load = SYUtil.getLoadDialog(this);
        tv_info = (TextView) findViewById(R.id.tv_info);
        sc_container = (ScrollView) findViewById(R.id.sc_container);
        tv_list = (TextView) findViewById(R.id.tv_list);
        iv_shake = (ImageView) findViewById(R.id.iv_shake);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        reqQueue = VolleyUtil.getRequestQueue();
        req_list = new SYRequest(Request.Method.POST,
                "http://api.mall.example/router.do?service=mobile.shake.info.get&version=2.0",
                resp_list, err_list);
        req_draw = new SYRequest(Request.Method.POST,
                "http://api.mall.example/router.do?service=mobile.shake.lucky.draw&version=2.0",
                resp_draw, err_draw);
        // Logged-out users get the member list once here, without a memberId; logged-in users get
        // it from onResume instead.
        if (SYApplication.memberId<=0){
            reqQueue.add(req_list);
            dl_load.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so shakes are sensed only while
        // the screen is in front.
        sensorManager.registerListener(sensorEventListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        long memberId = SYApplication.memberId;
        if(memberId<=0){
            tv_info.setText(R.string.active_require_login);
            tv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ShakeActivity.this, LoginActivity.class));
                }
            });
            // Drops any memberId left from an earlier logged-in resume so the requests go out
            // without it.
            req_draw.getParam().remove("memberId");
            req_list.getParam().remove("memberId");
        } else {
            // Shows 0 chances until the list response supplies the real count.
            tv_info.setText(getString(R.string.shake_chance, 0));
            tv_info.setOnClickListener(null);
            req_list.put("memberId", "" + memberId);
            reqQueue.add(req_list);
            dl_load.show();
            req_draw.put("memberId", ""+memberId);
        }
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the list scroll loop; the sensor listener was already removed in onPause.
        handler.removeCallbacks(runnable_time);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Starts the idle animation once the window has focus, unless one is already running.
        if (hasFocus && (animationDrawable == null || !animationDrawable.isRunning())) {
            startAnim(R.anim.shake_bg);
        }
    }

    private void startAnim(int animId) {
        iv_shake.setImageResource(animId);
        // The drawable must be an animation-list for this cast to succeed.
        animationDrawable = (AnimationDrawable) iv_shake.getDrawable();
        animationDrawable.start();
        // For the shake animation the frame durations are summed, so four 100 ms frames give 400.
        // ACTION_BLINK is delayed by that much so the idle animation resumes when the shake
        // animation ends.
        if (animId == R.anim.shake_action) {
            int duration = 0;
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }
            handler.sendEmptyMessageDelayed(ACTION_BLINK, duration);
        }
    }

    private SYListener resp_list = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
            dl_load.dismiss();
            if (code.equals("000000")) {
                // Parses the payload stored under the items key of the result map.
                ShakeInfoResponse data = JsonUtil.getData(result.get("items"), ShakeInfoResponse.class);
                // The chance count is shown only for a logged-in member; otherwise the login
                // prompt stays.
                if (SYApplication.memberId > 0) {
                    int chance = data.getResidueNumber();
                    tv_info.setText(getString(R.string.shake_chance, chance));
                }
                // Each list response sets the award id that the next draw will send.
                req_draw.put("awardId", ""+data.getAwardId());
                bindList(data.getShakeMember());
            } else {
                SYUtil.showToast(msg);
            }
        }

        private void bindList(List<ShakeMemberResponse> list) {
            // A null list leaves the previous text and scroll untouched.
            if (list == null) {
                return;
            }
            String str_list = "";
            for (int i = 0, size = list.size(); i < size; i++) {
                ShakeMemberResponse item = list.get(i);
                // One line per member: the processed member name followed by the memo.
                str_list += StringUtils.getCryptoStr(item.getMemberName()) +
                        item.getMemo() + "\n";
            }
            tv_list.setText(str_list);
            // Posting defers the height read until tv_list has been laid out with the new text.
            tv_list.post(new Runnable() {
                @Override
                public void run() {
                    listHeight = tv_list.getHeight();
                }
            });
            // Removing before posting keeps a single scroll loop, since every list response
            // reaches here.
            handler.removeCallbacks(runnable_time);
            handler.post(runnable_time);
        }
    };

    private Response.ErrorListener err_list = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError arg0) {
            dl_load.dismiss();
            // A failed list load closes the screen.
            finish();
            SYUtil.showToast(R.string.server_failed);
        }
    };

    private SYListener resp_draw = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
            // Each draw result triggers a fresh list load to update the chance count and member
            // list. isDrawing stays true until the dialog is closed.
            reqQueue.add(req_list);
            dl_load.dismiss();
            // The result dialog is shown for any response code, with the server message as its
            // text.
            getDialog(msg).show();
        }
    };

    private Response.ErrorListener err_draw = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError arg0) {
            dl_load.dismiss();
            // Clears the lock right away, because no dialog will be shown to clear it.
            isDrawing = false;
            SYUtil.showToast(R.string.server_failed);
        }
    };

    /**
     * Both the OK button and cancelling the dialog clear isDrawing, which lets shakes trigger
     * draws again.
     */
    private Dialog getDialog(String msg) {
        Dialog dl = new AlertDialog.Builder(this).setTitle(R.string.shake_result).
                setMessage(msg).setNeutralButton(
                R.string.okay,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isDrawing = false;
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        isDrawing = false;
                    }
                }).create();
        return dl;
    }

}
