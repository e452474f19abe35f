/*
 * A full-screen, focusable, non-touchable popup used as a loading overlay over an Activity.
 * showLoadingPopupWindow posts the actual show to the Activity's decor view and keeps that task in
 * mPendingShow. dismiss removes the task if it has not run yet, so a dismiss called right after a
 * show cancels that show.
 */
package cn.teldavel.symall.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.teldavel.symall.R;

/**
 * 加载提示框
 */
public class LoadingPopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * Points at this same object so the posted Runnable can show the popup.
     */
    private LoadingPopupWindow mLoadingPopupWindow;
    // 待执行的显示任务
    private Runnable mPendingShow;

    public LoadingPopupWindow(Context context) {
        this.mContext = context;
        mLoadingPopupWindow = this;

        //设置自定义的布局
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(layoutInflater.inflate(R.layout.loading_popup_window, null));

        //设置popupwindow的宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置焦点、背景与触摸效果
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Not touchable, so touches on the overlay are not handled by its content.
        setTouchable(false);
        setOutsideTouchable(false);

        update();
    }

    public void showLoadingPopupWindow() {
        if (isShowing()) {
            dismiss();
        }

        // The context must be an Activity, or this cast throws; it is also cast again in dismiss.
        final Activity activity = (Activity) mContext;

        //判断activity是否已销毁
        if (activity == null || activity.isFinishing()) {
            return;
        }

        //在指定的view位置显示popupwindow
        final View parentView = activity.getWindow().getDecorView();
        mPendingShow = new Runnable() {
            @Override
            public void run() {
                mPendingShow = null;
                if (!activity.isFinishing()) {
                    mLoadingPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }
            }
        };
        // The show runs later from the decor view's message queue and checks again that the
        // Activity is not finishing before showing.
        parentView.post(mPendingShow);
    }

    @Override
    public void dismiss() {
        // A show still waiting in the queue is dropped as well.
        if (mPendingShow != null) {
            ((Activity) mContext).getWindow().getDecorView().removeCallbacks(mPendingShow);
            mPendingShow = null;
        }
        super.dismiss();
    }
}
