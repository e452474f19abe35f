/*
 * Shows one shared, dimmed, full-screen loading overlay above an activity's window. getInstance
 * builds the single instance on first use, with double-checked locking on the volatile field. It
 * uses the application context, so the instance is not tied to any one activity.
 * showLoadingPopupWindow dismisses any visible overlay and posts a show task to the activity's
 * decor view. mPendingShow records the newest task, so an older post, or one cancelled by
 * clearLoadingPopupWindow, does nothing when it runs, and only the latest request reaches
 * showAtLocation.
 */
package cn.teldavel.symall.widget.popup_window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.DeviceUtil;

/**
 * Loading PopupWindow
 */
public class LoadingPopupWindow extends PopupWindow {
    // 单例模式
    private static volatile LoadingPopupWindow mLoadingPopupWindow = null;
    /**
     * Hint text view; it is hidden at construction when no text is given, which is always the case
     * through getInstance.
     */
    private TextView tvContent;
    // 待执行的显示任务
    private Runnable mPendingShow;

    public static LoadingPopupWindow getInstance(Context context) {
        if (mLoadingPopupWindow == null) {
            synchronized (LoadingPopupWindow.class) {
                if (mLoadingPopupWindow == null) {
                    mLoadingPopupWindow = new LoadingPopupWindow(context.getApplicationContext());
                }
            }
        }
        return mLoadingPopupWindow;
    }

    private LoadingPopupWindow(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout and sets up a focusable, non-touchable overlay that fills the screen; a
     * null or empty content leaves the hint GONE.
     */
    private LoadingPopupWindow(Context context, String content) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.loading_popup_window, null);
        tvContent = rootView.findViewById(R.id.tv_content);
        // 加载提示语
        tvContent.setText(content);
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        setContentView(rootView);
        // 设置PopupWindow的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow的高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow是否可获得焦点
        setFocusable(true);
        // 设置PopupWindow背景颜色
        this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.darker)));
        // 设置PopupWindow不可触摸
        setTouchable(false);
        // 设置点击外围不消失
        setOutsideTouchable(false);
        // 全屏
        setFullScreen(context);
        // 刷新状态
        this.update();
    }

    /**
     * 设置提示语
     */
    public void setText(String content) {
        // Only changes the text; the visibility chosen in the constructor stays as it was.
        tvContent.setText(content);
    }

    /**
     * 显示LoadingPopupWindow
     */
    public void showLoadingPopupWindow(Context context) {
        if (mLoadingPopupWindow != null && mLoadingPopupWindow.isShowing()) {
            mLoadingPopupWindow.dismiss();
        }
        final Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Posting to the decor view defers the show until the view's message queue runs the task,
        // after this call has returned.
        final View parent = activity.getWindow().getDecorView();
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                // A later show replaces mPendingShow and a clear nulls it, so a stale task stops
                // here.
                if (mPendingShow != this) {
                    return;
                }
                mPendingShow = null;
                if (activity.isFinishing()) {
                    return;
                }
                mLoadingPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            }
        };
        mPendingShow = showTask;
        parent.post(showTask);
    }

    /**
     * 关闭LoadingPopupWindow
     */
    public static void clearLoadingPopupWindow() {
        if (mLoadingPopupWindow != null) {
            // Nulling the pending task first makes an already-posted show exit without showing.
            mLoadingPopupWindow.mPendingShow = null;
            mLoadingPopupWindow.dismiss();
        }
    }

    /**
     * 全屏
     */
    private void setFullScreen(Context context) {
        // From API 22 up, clipping is turned off so the window may extend past the screen edges;
        // older versions get a fixed height from DeviceUtil instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            setClippingEnabled(false);
        } else {
            // 旧版本用屏幕高度代替
            setHeight(DeviceUtil.getScreenPixelsHeight(context));
        }
    }
}
